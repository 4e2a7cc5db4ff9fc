package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategy
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a dedupe strategy as a JSON object. The optional fieldPriority is written as a nested
 * object by its own serializer, and the type is written as the string value of its enum.
 */
internal fun serializeDataIntegrationFlowDedupeStrategyDocument(serializer: Serializer, input: DataIntegrationFlowDedupeStrategy) {
    val FIELDPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fieldPriority"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDPRIORITY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Omitted when null; otherwise the function reference writes the nested configuration as
        // an inner object.
        input.fieldPriority?.let { field(FIELDPRIORITY_DESCRIPTOR, it, ::serializeDataIntegrationFlowFieldPriorityDedupeStrategyConfigurationDocument) }
        // type has no null check and is always written, so this key is present in every serialized
        // strategy.
        field(TYPE_DESCRIPTOR, input.type.value)
    }
}
