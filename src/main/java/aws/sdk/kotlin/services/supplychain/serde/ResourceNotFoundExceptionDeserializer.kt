/*
 * Builds a ResourceNotFoundException whose only filled member is the message read from the error
 * body. A null payload leaves the message unset, and the status is not examined here.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        if (payload != null) {
            // Uses the shared message reader, which skips every other member of the body.
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
