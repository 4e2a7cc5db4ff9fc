/*
 * A dataset in the data lake, identified by instance, namespace and name, and carrying its ARN and
 * description. All five are nullable and copied unchanged from a Builder that only module code can
 * create.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataLakeDataset private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val namespace: String? = builder.namespace
    public val name: String? = builder.name
    public val arn: String? = builder.arn
    public val description: String? = builder.description

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var namespace: String? = null
        public var name: String? = null
        public var arn: String? = null
        public var description: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataLakeDataset = DataLakeDataset(this)

        internal fun correctErrors(): Builder = this
    }
}
