/*
 * Checks the HTTP status of a TagResource call. On failure it throws the service error. On success
 * it returns an empty TagResourceResponse without reading the payload.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        val response = call.response
        // Any status outside the success range goes to throwTagResourceError, which returns
        // Nothing, so the response builder is reached only on success.
        if (!response.status.isSuccess()) throwTagResourceError(context, call, payload)
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
