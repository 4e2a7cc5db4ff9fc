/*
 * Turns a ListDataIntegrationFlowExecutions HTTP response into either a thrown typed exception or
 * the fields of the response builder. The error path parses the restJson1 error code and wraps the
 * response with its payload. It then dispatches to one of seven exception deserializers or to a
 * generic SupplyChainException, and attaches error metadata before throwing. The success path
 * reads the JSON body once, setting flowExecutions and nextToken and skipping other keys.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecution
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsResponse
import aws.sdk.kotlin.services.supplychain.model.SupplyChainException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared as Nothing, so callers can rely on it not returning: both the parse-failure branch and
 * the dispatch branch end in a throw.
 */
internal fun throwListDataIntegrationFlowExecutionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The error code and message come from the original response headers plus the payload. Any
        // exception from this parse becomes the SupplyChainException thrown below, with no error
        // details attached.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupplyChainException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Only the codes listed below get a typed exception. For example, "ValidationException" is
    // built by ValidationExceptionDeserializer from the wrapped call, while an unknown code yields
    // a SupplyChainException with the parsed message.
    throw when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupplyChainException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

@OptIn(ExperimentalStdlibApi::class)
internal fun deserializeListDataIntegrationFlowExecutionsOperationBody(builder: ListDataIntegrationFlowExecutionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FLOWEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("flowExecutions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOWEXECUTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object.
        // Unrecognised keys are skipped, so {"flowExecutions":[],"nextToken":"t","other":true}
        // gives an empty list and nextToken "t".
        loop@while(true) {
            when (findNextFieldIndex()) {
                FLOWEXECUTIONS_DESCRIPTOR.index -> builder.flowExecutions = deserializeList {
                        val col0 = mutableListOf<DataIntegrationFlowExecution>()
                        while (hasNextElement()) {
                            // A JSON null element aborts the whole parse with
                            // DeserializationException. Non-null elements are decoded by
                            // deserializeDataIntegrationFlowExecutionDocument, which reads from
                            // the same deserializer.
                            val el0 = if (nextHasValue()) {
                                    deserializeDataIntegrationFlowExecutionDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'flowExecutions'.")
                            }
                            col0.add(el0)
                        }
                        col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
