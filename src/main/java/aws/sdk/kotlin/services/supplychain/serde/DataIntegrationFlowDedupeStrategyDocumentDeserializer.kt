/*
 * Reads a dedupe strategy object. The nested fieldPriority object is handed to its own
 * deserializer, and the type string is turned into an enum through fromValue; keys that are not
 * known are skipped.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategy
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowDedupeStrategyDocument(deserializer: Deserializer): DataIntegrationFlowDedupeStrategy {
    val builder = DataIntegrationFlowDedupeStrategy.Builder()
    val FIELDPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fieldPriority"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // findNextFieldIndex answers with the index of the registered descriptor whose JSON name
    // matches the next key, so a key not registered here can never reach a branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDPRIORITY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested call reads from the same deserializer and consumes the whole
                // fieldPriority object before this loop asks for the next key.
                FIELDPRIORITY_DESCRIPTOR.index -> builder.fieldPriority = deserializeDataIntegrationFlowFieldPriorityDedupeStrategyConfigurationDocument(deserializer)
                // The string is read first and then mapped, so the result depends on what
                // fromValue does with that value.
                TYPE_DESCRIPTOR.index -> builder.type = DataIntegrationFlowDedupeStrategyType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
