/*
 * Reads a JSON object into DataIntegrationFlowDatasetOptions using the same descriptor-driven loop
 * as the other document deserializers: three field descriptors are registered, deserializeStruct
 * iterates the members, and each recognised index routes its value into the builder. Members
 * absent from the JSON leave their builder property untouched.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDatasetOptions
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowLoadType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowDatasetOptionsDocument(deserializer: Deserializer): DataIntegrationFlowDatasetOptions {
    val builder = DataIntegrationFlowDatasetOptions.Builder()
    val DEDUPERECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("dedupeRecords"))
    val DEDUPESTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dedupeStrategy"))
    val LOADTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("loadType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEDUPERECORDS_DESCRIPTOR)
        field(DEDUPESTRATEGY_DESCRIPTOR)
        field(LOADTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEDUPERECORDS_DESCRIPTOR.index -> builder.dedupeRecords = deserializeBoolean()
                // dedupeStrategy is a nested object, so parsing is delegated to its own document
                // deserializer on the shared deserializer stream.
                DEDUPESTRATEGY_DESCRIPTOR.index -> builder.dedupeStrategy = deserializeDataIntegrationFlowDedupeStrategyDocument(deserializer)
                // The enum arrives as a plain string and is converted with fromValue before being
                // stored.
                LOADTYPE_DESCRIPTOR.index -> builder.loadType = DataIntegrationFlowLoadType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has ended, so it sees the builder with every member that was
    // present already applied.
    builder.correctErrors()
    return builder.build()
}
