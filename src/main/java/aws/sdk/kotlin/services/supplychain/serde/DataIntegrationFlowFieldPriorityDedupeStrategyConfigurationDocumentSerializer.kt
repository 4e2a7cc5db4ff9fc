/*
 * Writes a field-priority dedupe configuration as a JSON object with one optional key, fields,
 * holding the list of strings. Descriptors are created fresh on each call.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationFlowFieldPriorityDedupeStrategyConfigurationDocument(serializer: Serializer, input: DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration) {
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the key; any non-null list, even an empty one, is passed to field and
        // written under fields.
        input.fields?.let { field(FIELDS_DESCRIPTOR, it) }
    }
}
