/*
 * Holds the read-only dataset identifier reported on a listed event, copied from an internal
 * Builder. Unlike the request-side configuration, it has no public factory.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationEventDatasetTargetDetails private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationEventDatasetTargetDetails = DataIntegrationEventDatasetTargetDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
