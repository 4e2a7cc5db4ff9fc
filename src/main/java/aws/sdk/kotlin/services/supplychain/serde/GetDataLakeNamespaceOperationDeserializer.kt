/*
 * Produces a GetDataLakeNamespaceResponse from an HTTP call and sends any non-success status to
 * throwGetDataLakeNamespaceError, which does not return.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataLakeNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetDataLakeNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<GetDataLakeNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataLakeNamespaceResponse {
        if (!call.response.status.isSuccess()) throwGetDataLakeNamespaceError(context, call, payload)
        val builder = GetDataLakeNamespaceResponse.Builder()
        // The body is parsed only for a non-null payload. Either way, correctErrors is applied to
        // the builder before build, so an empty response still produces an object.
        if (payload != null) {
            deserializeGetDataLakeNamespaceOperationBody(builder,  payload) 
        }
        builder.correctErrors()
        return builder.build()
    }
}
