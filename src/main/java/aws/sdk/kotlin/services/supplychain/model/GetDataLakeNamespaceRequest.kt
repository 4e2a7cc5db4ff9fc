/*
 * Input naming a namespace by instance and name, built through the companion invoke, which runs a
 * block over a fresh Builder. The fields are unchecked and default to null.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataLakeNamespaceRequest private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDataLakeNamespaceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataLakeNamespaceRequest = GetDataLakeNamespaceRequest(this)
    }
}
