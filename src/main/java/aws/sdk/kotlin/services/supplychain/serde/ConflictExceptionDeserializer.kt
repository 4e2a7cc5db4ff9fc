/*
 * Builds a ConflictException from an error reply. The message is taken from the payload through
 * deserializeExceptionMessage when a payload exists, and then correctErrors() runs before build().
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        // A null payload leaves the message null; the exception is still returned rather than
        // failing.
        if (payload != null) {
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
