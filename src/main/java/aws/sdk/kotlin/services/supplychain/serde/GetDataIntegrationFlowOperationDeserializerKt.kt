/*
 * Turns a GetDataIntegrationFlow HTTP response into either a thrown exception or fields on a
 * response builder. For a failed call, the error code parsed from headers and payload picks a
 * specific exception deserializer, and AWS error metadata is attached to the resulting exception
 * before it is thrown. For a successful body, a JSON object is scanned field by field and only its
 * "flow" member is read into the builder.
 */
@file:JvmName("GetDataIntegrationFlowOperationDeserializerKt")

package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowResponse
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

internal fun throwGetDataIntegrationFlowError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to the response and the call is copied with it, so each specific
    // deserializer below receives a call that carries that response.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still ends in a SupplyChainException, with the parse
        // failure as its cause and metadata that has no error details.
        throw SupplyChainException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Known codes pick their own exception type: for example, "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any other code falls back to a generic SupplyChainException
    // with the parsed message.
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

internal fun deserializeGetDataIntegrationFlowOperationBody(builder: GetDataIntegrationFlowResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FLOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("flow"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOW_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, and unknown keys are skipped.
        // So {"flow":{...},"x":1} sets only flow, and a body without "flow" leaves it unset.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FLOW_DESCRIPTOR.index -> builder.flow = deserializeDataIntegrationFlowDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
