/*
 * Target options for a flow: how data is loaded, whether records are deduplicated, and the
 * strategy used to do it. The three values are independent here, and nothing ties dedupeRecords to
 * dedupeStrategy being set.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowDatasetOptions private constructor(builder: Builder) {
    public val loadType: DataIntegrationFlowLoadType? = builder.loadType
    /**
     * This is a nullable Boolean, so unset (null) is distinct from false.
     */
    public val dedupeRecords: Boolean? = builder.dedupeRecords
    public val dedupeStrategy: DataIntegrationFlowDedupeStrategy? = builder.dedupeStrategy

    @SdkDsl
    public class Builder {
        public var loadType: DataIntegrationFlowLoadType? = null
        public var dedupeRecords: Boolean? = null
        public var dedupeStrategy: DataIntegrationFlowDedupeStrategy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowDatasetOptions = DataIntegrationFlowDatasetOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
