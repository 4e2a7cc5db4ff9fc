/*
 * One named input of a flow. sourceType and sourceName are required and checked when build runs,
 * while the S3 and dataset configurations are nullable.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowSource private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message if the Builder left the
     * value null; sourceName is checked the same way on the next line.
     */
    public val sourceType: DataIntegrationFlowSourceType = requireNotNull(builder.sourceType) { "A non-null value must be provided for sourceType" }
    public val sourceName: String = requireNotNull(builder.sourceName) { "A non-null value must be provided for sourceName" }
    public val s3Source: DataIntegrationFlowS3SourceConfiguration? = builder.s3Source
    public val datasetSource: DataIntegrationFlowDatasetSourceConfiguration? = builder.datasetSource

    @SdkDsl
    public class Builder {
        public var sourceType: DataIntegrationFlowSourceType? = null
        public var sourceName: String? = null
        public var s3Source: DataIntegrationFlowS3SourceConfiguration? = null
        public var datasetSource: DataIntegrationFlowDatasetSourceConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowSource = DataIntegrationFlowSource(this)

        /**
         * Fills any required field that is still null with a placeholder, SdkUnknown("no value
         * provided") or an empty name, so a later build succeeds. It must run before build to have
         * that effect, and values already set are kept.
         */
        internal fun correctErrors(): Builder {
            if (sourceType == null) {
                sourceType = DataIntegrationFlowSourceType.SdkUnknown("no value provided")
            }
            if (sourceName == null) {
                sourceName = ""
            }
            return this
        }
    }
}
