/*
 * Holds the error and success body readers for the send-event operation. A failed response is
 * parsed as a restJson1 error and dispatched by code to one of seven exception deserializers or
 * the base service exception. It is then given response metadata and thrown. A successful body is
 * scanned for its "eventId" string.
 */
@file:JvmName("SendDataIntegrationEventOperationDeserializerKt")

package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventResponse
import aws.sdk.kotlin.services.supplychain.model.SupplyChainException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwSendDataIntegrationEventError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the response with the payload attached, so the exception
    // deserializers and the metadata both get it.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        // Details are read from the original response headers and the raw payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure ends here with the base exception and null details, so errorCode is not
        // filled from the body. The tests expect this message for an HTML body.
        throw SupplyChainException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // An unmatched code falls through to the base exception built from the parsed message alone.
    // The apply block runs for every branch and sets the metadata holding the error code and HTTP
    // status.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupplyChainException(errorDetails.message)
    }.apply { setAseErrorMetadata(this, response, errorDetails) }
    throw ex
}

internal fun deserializeSendDataIntegrationEventOperationBody(builder: SendDataIntegrationEventResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // eventId is the only member kept; unknown members are skipped, and an absent one
                // leaves eventId null.
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
