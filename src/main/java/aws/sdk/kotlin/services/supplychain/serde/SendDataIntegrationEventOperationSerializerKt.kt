/*
 * Turns a SendDataIntegrationEventRequest into JSON bytes for the request body. Field descriptors
 * name each JSON key and its kind, and serializeStruct writes them in one object. Every optional
 * field that is null is left out of the output. The one exception is clientToken, which is always
 * written, falling back to a generated idempotency token. The nested dataset target is written by
 * its own document serializer.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeSendDataIntegrationEventOperationBody(context: ExecutionContext, input: SendDataIntegrationEventRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are created on every call; they match JSON key names to serial kinds, and
    // the OBJ_DESCRIPTOR built below groups them for serializeStruct.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("data"))
    val DATASETTARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("datasetTarget"))
    val EVENTGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventGroupId"))
    val EVENTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventTimestamp"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("eventType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
        field(DATASETTARGET_DESCRIPTOR)
        field(EVENTGROUPID_DESCRIPTOR)
        field(EVENTTIMESTAMP_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
    }
    // Fields are written in the order the calls appear below, and each null input except
    // clientToken adds no key at all.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val inputClientToken = input.clientToken
        if (inputClientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, inputClientToken)
        } else {
            // With no caller-supplied token, the context's idempotency token provider supplies
            // one, so the body always holds a clientToken.
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }

        val inputData = input.data
        if (inputData != null) {
            field(DATA_DESCRIPTOR, inputData)
        }

        val inputDatasetTarget = input.datasetTarget
        if (inputDatasetTarget != null) {
            // The dataset target is a nested struct, so
            // serializeDataIntegrationEventDatasetTargetConfigurationDocument writes its fields
            // inside this key's object.
            field(DATASETTARGET_DESCRIPTOR, inputDatasetTarget, ::serializeDataIntegrationEventDatasetTargetConfigurationDocument)
        }

        val inputEventGroupId = input.eventGroupId
        if (inputEventGroupId != null) {
            field(EVENTGROUPID_DESCRIPTOR, inputEventGroupId)
        }

        val inputEventTimestamp = input.eventTimestamp
        if (inputEventTimestamp != null) {
            // The timestamp is written as epoch seconds, a JSON number, rather than as a date
            // string.
            field(EVENTTIMESTAMP_DESCRIPTOR, inputEventTimestamp, TimestampFormat.EPOCH_SECONDS)
        }

        val inputEventType = input.eventType
        if (inputEventType != null) {
            // An enum is written as its value string, not its Kotlin constant name.
            field(EVENTTYPE_DESCRIPTOR, inputEventType.value)
        }

    }
    // The whole struct has been written by this point, so the serializer's bytes form the complete
    // body.
    return serializer.toByteArray()
}
