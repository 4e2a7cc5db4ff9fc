/*
 * Input naming a dataset by instance, namespace and name, built through the companion invoke. No
 * field is validated at build time, so any field left unset stays null.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataLakeDatasetRequest private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val namespace: String? = builder.namespace
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDataLakeDatasetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var namespace: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataLakeDatasetRequest = GetDataLakeDatasetRequest(this)
    }
}
