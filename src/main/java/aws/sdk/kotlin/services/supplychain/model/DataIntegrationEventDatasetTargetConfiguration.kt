/*
 * Names the dataset an event is written into. The companion invoke is the public way to build it:
 * it creates a Builder, runs the caller's block on it and builds the result.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationEventDatasetTargetConfiguration private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier

    public companion object {
        /**
         * An unset datasetIdentifier stays null, because nothing is checked at build time.
         */
        public operator fun invoke(block: Builder.() -> Unit): DataIntegrationEventDatasetTargetConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationEventDatasetTargetConfiguration = DataIntegrationEventDatasetTargetConfiguration(this)
    }
}
