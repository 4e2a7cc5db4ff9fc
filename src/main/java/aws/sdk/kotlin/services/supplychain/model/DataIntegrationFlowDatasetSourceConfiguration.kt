/*
 * Identifies a dataset used as a flow source by a single nullable identifier copied from the
 * Builder; correctErrors leaves it as is.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowDatasetSourceConfiguration private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowDatasetSourceConfiguration = DataIntegrationFlowDatasetSourceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
