/*
 * Turns a send-event HTTP response into its response object. A non-success status is handed to the
 * error function, which throws; otherwise the body, when present, fills the builder with the event
 * id.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SendDataIntegrationEventOperationDeserializer : HttpDeserializer.NonStreaming<SendDataIntegrationEventResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SendDataIntegrationEventResponse {
        if (!call.response.status.isSuccess()) throwSendDataIntegrationEventError(context, call, payload)
        val builder = SendDataIntegrationEventResponse.Builder()
        if (payload != null) {
            deserializeSendDataIntegrationEventOperationBody(builder, payload)
        }
        // correctErrors runs on every successful path, including a null payload.
        builder.correctErrors()
        return builder.build()
    }
}
