/*
 * Holds a page of events and a nullable nextToken, both copied from the Builder at construction.
 * The Builder's constructor is internal, so only SDK code creates instances, and correctErrors()
 * returns the builder unchanged.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataIntegrationEventsResponse private constructor(builder: Builder) {
    public val events: List<DataIntegrationEvent>? = builder.events
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var events: List<DataIntegrationEvent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataIntegrationEventsResponse = ListDataIntegrationEventsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
