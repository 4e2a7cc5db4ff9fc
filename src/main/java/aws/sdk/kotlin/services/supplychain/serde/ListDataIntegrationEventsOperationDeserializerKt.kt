/*
 * Turns a ListDataIntegrationEvents HTTP response into either a thrown typed exception or the
 * fields of a response builder. throwListDataIntegrationEventsError parses the restJson1 error
 * code, picks a matching exception deserializer, attaches error metadata and throws.
 * deserializeListDataIntegrationEventsOperationBody reads the JSON body once, front to back. It
 * fills builder.events and builder.nextToken and skips any other key.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEvent
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsResponse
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

internal fun throwListDataIntegrationEventsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes already read. That wrapped call is what the
    // specific deserializers and the metadata step receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic SupplyChainException is thrown with the
        // parse failure as its cause and null error details, so the dispatch below is never
        // reached.
        throw SupplyChainException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Dispatch uses the exact code string. "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer, while an unlisted code such as "FooException" falls to a
    // plain SupplyChainException carrying the parsed message. In both cases metadata is attached
    // before the throw.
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
internal fun deserializeListDataIntegrationEventsOperationBody(builder: ListDataIntegrationEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key, and a null index means the object has ended. Unknown keys are
        // skipped, so {"events":[{...}],"nextToken":"abc","x":1} sets one event and nextToken
        // "abc" and ignores x.
        loop@while(true) {
            when (findNextFieldIndex()) {
                EVENTS_DESCRIPTOR.index -> builder.events = deserializeList {
                        val col0 = mutableListOf<DataIntegrationEvent>()
                        while (hasNextElement()) {
                            // A JSON null inside the list, as in "events":[null], throws
                            // DeserializationException instead of adding a null entry; an empty
                            // array yields an empty list.
                            val el0 = if (nextHasValue()) {
                                    deserializeDataIntegrationEventDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'events'.")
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
