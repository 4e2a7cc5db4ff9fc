/*
 * Turns an error reply into an AccessDeniedException. The payload, when present, is passed to
 * deserializeExceptionMessage to get the message; the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // With no payload the message stays null, but an exception is still built and returned.
        if (payload != null) {
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
