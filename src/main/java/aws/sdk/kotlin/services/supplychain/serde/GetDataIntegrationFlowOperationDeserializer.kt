/*
 * Turns a get-flow HTTP response into its response object, sending any non-success status to the
 * operation's error path before the body is read.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetDataIntegrationFlowOperationDeserializer : HttpDeserializer.NonStreaming<GetDataIntegrationFlowResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataIntegrationFlowResponse {
        // The error function returns Nothing, so a failed call never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetDataIntegrationFlowError(context, call, payload)
        val builder = GetDataIntegrationFlowResponse.Builder()
        if (payload != null) {
            deserializeGetDataIntegrationFlowOperationBody(builder, payload)
        }
        // Runs even when the payload is null and nothing was read.
        builder.correctErrors()
        return builder.build()
    }
}
