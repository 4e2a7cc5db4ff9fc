/*
 * Reads a field-priority dedupe configuration whose fields key is a JSON array of strings. Null
 * entries in the array are rejected with a DeserializationException. Other keys are skipped.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowFieldPriorityDedupeStrategyConfigurationDocument(deserializer: Deserializer): DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration {
    val builder = DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration.Builder()
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A new mutable list is filled each time the key is read, so a repeated fields key
                // replaces the earlier list instead of adding to it.
                FIELDS_DESCRIPTOR.index -> builder.fields = deserializeList(FIELDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element aborts the whole read. For ["a", null], "a" is added,
                        // then the throw leaves builder.fields unset and propagates to the caller.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'fields'.")
                        }
                        col0.add(deserializeString())
                    }
                    // An empty JSON array yields an empty list, not null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
