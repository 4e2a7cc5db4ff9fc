/*
 * Wraps the single nullable eventId read back from a send-event reply. Instances come only from
 * the internal Builder, whose correctErrors() leaves every field as it is.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SendDataIntegrationEventResponse private constructor(builder: Builder) {
    public val eventId: String? = builder.eventId

    @SdkDsl
    public class Builder {
        public var eventId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SendDataIntegrationEventResponse = SendDataIntegrationEventResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
