/*
 * Handles both outcomes of a GetDataLakeDataset call: failures become a thrown exception chosen by
 * the service error code, and successful JSON bodies fill the response builder. The error path
 * first parses the code and message, then delegates to a per-code deserializer and stamps AWS
 * error metadata on the resulting exception. The body path walks the top-level JSON object and
 * keeps only the "dataset" member.
 */
@file:JvmName("GetDataLakeDatasetOperationDeserializerKt")

package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetResponse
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

internal fun throwGetDataLakeDatasetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Later deserializers receive wrappedCall, whose response carries the payload bytes passed in
    // here.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the headers and payload cannot be read as a restJson1 error, the parse exception is
        // wrapped so callers still see a SupplyChainException.
        throw SupplyChainException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Seven codes have dedicated exceptions; for example, "ResourceNotFoundException" goes to its
    // own deserializer. An unrecognised code yields a SupplyChainException that holds only the
    // parsed message. The Nothing return type means this function exits only by throwing.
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

internal fun deserializeGetDataLakeDatasetOperationBody(builder: GetDataLakeDatasetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATASET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASET_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null. A "dataset" key is decoded by
        // deserializeDataLakeDatasetDocument, and every other key is skipped, so extra fields do
        // not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATASET_DESCRIPTOR.index -> builder.dataset = deserializeDataLakeDatasetDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
