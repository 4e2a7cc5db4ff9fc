/*
 * Holds one event as listed by the service, as immutable nullable properties copied once from a
 * Builder at construction. The Builder has no public constructor and the class has no companion
 * invoke, so instances come from code within this module.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DataIntegrationEvent private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val eventId: String? = builder.eventId
    public val eventType: DataIntegrationEventType? = builder.eventType
    public val eventGroupId: String? = builder.eventGroupId
    public val eventTimestamp: Instant? = builder.eventTimestamp
    public val datasetTargetDetails: DataIntegrationEventDatasetTargetDetails? = builder.datasetTargetDetails

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var eventId: String? = null
        public var eventType: DataIntegrationEventType? = null
        public var eventGroupId: String? = null
        public var eventTimestamp: Instant? = null
        public var datasetTargetDetails: DataIntegrationEventDatasetTargetDetails? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationEvent = DataIntegrationEvent(this)

        /**
         * No field is required, so there is nothing to fill in and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
