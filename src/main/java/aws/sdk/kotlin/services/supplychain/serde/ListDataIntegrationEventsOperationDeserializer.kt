/*
 * Turns a list-events HTTP response into its response object. A non-success status goes to the
 * operation's error function, which throws, and a success body is read into the builder.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDataIntegrationEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataIntegrationEventsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataIntegrationEventsResponse {
        if (!call.response.status.isSuccess()) throwListDataIntegrationEventsError(context, call, payload)
        val builder = ListDataIntegrationEventsResponse.Builder()
        if (payload != null) {
            // The tests expect a null element inside the "events" list to make this read throw
            // DeserializationException.
            deserializeListDataIntegrationEventsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
