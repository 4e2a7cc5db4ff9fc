/*
 * Writes DataIntegrationFlowDatasetOptions as a JSON object, mirroring the deserializer's
 * descriptors and member names. Only non-null properties are emitted, so an options object with
 * every property null produces an empty object.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDatasetOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationFlowDatasetOptionsDocument(serializer: Serializer, input: DataIntegrationFlowDatasetOptions) {
    val DEDUPERECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("dedupeRecords"))
    val DEDUPESTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dedupeStrategy"))
    val LOADTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("loadType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEDUPERECORDS_DESCRIPTOR)
        field(DEDUPESTRATEGY_DESCRIPTOR)
        field(LOADTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written through its value string, the same form the deserializer passes back
        // to fromValue.
        input.loadType?.let { field(LOADTYPE_DESCRIPTOR, it.value) }
        input.dedupeRecords?.let { field(DEDUPERECORDS_DESCRIPTOR, it) }
        // The nested strategy is written by passing its document serializer as a function
        // reference, which produces a nested object under the dedupeStrategy name.
        input.dedupeStrategy?.let { field(DEDUPESTRATEGY_DESCRIPTOR, it, ::serializeDataIntegrationFlowDedupeStrategyDocument) }
    }
}
