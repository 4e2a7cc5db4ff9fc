/*
 * Points a flow source at S3 by bucket name and key prefix. Both are nullable strings copied from
 * an internal Builder that needs no correction.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowS3SourceConfiguration private constructor(builder: Builder) {
    public val bucketName: String? = builder.bucketName
    public val prefix: String? = builder.prefix

    @SdkDsl
    public class Builder {
        public var bucketName: String? = null
        public var prefix: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowS3SourceConfiguration = DataIntegrationFlowS3SourceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
