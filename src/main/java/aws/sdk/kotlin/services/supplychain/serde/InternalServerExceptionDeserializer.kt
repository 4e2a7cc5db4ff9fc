/*
 * Builds an InternalServerException from an error body by reading just its message. It does not
 * look at the status, since the operation error paths here call it only after matching the error
 * code.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        if (payload != null) {
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
