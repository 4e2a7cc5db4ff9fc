/*
 * Target of a flow: the dataset to write into and its load and dedupe options. Both are nullable
 * and taken from an internal Builder without checks.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowTarget private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier
    public val options: DataIntegrationFlowDatasetOptions? = builder.options

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null
        public var options: DataIntegrationFlowDatasetOptions? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowTarget = DataIntegrationFlowTarget(this)

        internal fun correctErrors(): Builder = this
    }
}
