/*
 * Builds a ValidationException from an error body, filling just its message. The tests expect a
 * rejected send-event request to surface the service's text, "data and eventType are required",
 * through this message.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        if (payload != null) {
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
