/*
 * Maps a ListDataIntegrationFlowExecutions HTTP call to a response object. A non-success status
 * goes to throwListDataIntegrationFlowExecutionsError, which throws; otherwise the body, when
 * present, fills a builder that is then finished and built.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDataIntegrationFlowExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataIntegrationFlowExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataIntegrationFlowExecutionsResponse {
        if (!call.response.status.isSuccess()) throwListDataIntegrationFlowExecutionsError(context, call, payload)
        val builder = ListDataIntegrationFlowExecutionsResponse.Builder()
        // With a null payload, the builder is built with no fields set from the body.
        if (payload != null) {
            deserializeListDataIntegrationFlowExecutionsOperationBody(builder, payload)
        }
        
        return builder.correctErrors().build()
    }
}
