/*
 * Describes the input of one execution: a source type plus an S3 or a dataset configuration. Both
 * configurations are nullable and independent, and nothing enforces that only the matching one is
 * set. Readers must check sourceType or test each configuration for null.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowExecutionSourceInfo private constructor(builder: Builder) {
    public val sourceType: DataIntegrationFlowSourceType? = builder.sourceType
    public val s3Source: DataIntegrationFlowS3SourceConfiguration? = builder.s3Source
    public val datasetSource: DataIntegrationFlowDatasetSourceConfiguration? = builder.datasetSource

    @SdkDsl
    public class Builder {
        public var sourceType: DataIntegrationFlowSourceType? = null
        public var s3Source: DataIntegrationFlowS3SourceConfiguration? = null
        public var datasetSource: DataIntegrationFlowDatasetSourceConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowExecutionSourceInfo = DataIntegrationFlowExecutionSourceInfo(this)

        internal fun correctErrors(): Builder = this
    }
}
