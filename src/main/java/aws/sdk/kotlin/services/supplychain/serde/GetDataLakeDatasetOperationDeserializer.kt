/*
 * Converts a GetDataLakeDataset HTTP call into a response object, or throws the error path's
 * exception when the status is not a success.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetDataLakeDatasetOperationDeserializer : HttpDeserializer.NonStreaming<GetDataLakeDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataLakeDatasetResponse {
        if (!call.response.status.isSuccess()) throwGetDataLakeDatasetError(context, call, payload)
        val builder = GetDataLakeDatasetResponse.Builder()
        // A missing payload skips body parsing but still yields a built response, after
        // correctErrors runs on the builder.
        if (payload != null) {
            deserializeGetDataLakeDatasetOperationBody(builder,  payload) 
        }
        builder.correctErrors()
        return builder.build()
    }
}
