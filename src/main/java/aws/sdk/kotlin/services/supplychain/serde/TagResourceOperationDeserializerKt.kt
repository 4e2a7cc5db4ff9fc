/*
 * Turns a failed TagResource response into a thrown exception. The restJson1 error code is read
 * from headers and payload. The code then picks a dedicated exception deserializer, and any
 * unknown code becomes a generic SupplyChainException. Error metadata is attached before the
 * throw, and every path ends in a throw.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.SupplyChainException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwTagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the buffered payload, and the call copied with it, so later
    // code can reread the body.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        // Reads the error code and message; the headers are taken from the original call.response.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error cannot be parsed, a generic exception keeps the parse failure as its cause.
        // It gets metadata from the wrapped response, with null error details.
        val ex = SupplyChainException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The parsed code selects a specific exception type. For example, "ThrottlingException" is
    // built by ThrottlingExceptionDeserializer from the same payload, while an unmatched code
    // falls through to a SupplyChainException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupplyChainException(errorDetails.message)
    }

    // Error metadata from the wrapped response and parsed details is attached to whichever
    // exception was chosen, just before it is thrown.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}
