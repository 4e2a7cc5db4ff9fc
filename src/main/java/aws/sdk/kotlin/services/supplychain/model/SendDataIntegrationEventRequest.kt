/*
 * Carries the seven nullable inputs of a send-event call, each copied from the Builder at
 * construction. Nothing in this class checks that any field is set, so an unset field stays null
 * in the built request.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class SendDataIntegrationEventRequest private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val eventType: DataIntegrationEventType? = builder.eventType
    public val data: String? = builder.data
    public val eventGroupId: String? = builder.eventGroupId
    /**
     * Uses the runtime's own Instant type, not a platform date class.
     */
    public val eventTimestamp: Instant? = builder.eventTimestamp
    public val clientToken: String? = builder.clientToken
    public val datasetTarget: DataIntegrationEventDatasetTargetConfiguration? = builder.datasetTarget

    public companion object {
        /**
         * Runs the caller's block on a new Builder and builds immediately, so the request holds
         * exactly the properties that the block assigned and null for the rest.
         */
        public operator fun invoke(block: Builder.() -> Unit): SendDataIntegrationEventRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var eventType: DataIntegrationEventType? = null
        public var data: String? = null
        public var eventGroupId: String? = null
        public var eventTimestamp: Instant? = null
        public var clientToken: String? = null
        public var datasetTarget: DataIntegrationEventDatasetTargetConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SendDataIntegrationEventRequest = SendDataIntegrationEventRequest(this)
    }
}
