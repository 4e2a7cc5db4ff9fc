/*
 * Reads a flow target object. The datasetIdentifier is read as a string, and the nested options
 * object is passed to its own deserializer. Unknown keys are skipped, and the builder is corrected
 * and built at the end.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowTarget
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowTargetDocument(deserializer: Deserializer): DataIntegrationFlowTarget {
    val builder = DataIntegrationFlowTarget.Builder()
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetIdentifier"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("options"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETIDENTIFIER_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
    }

    // Keys may arrive in any order, because each pass matches the key it meets against the
    // descriptor indices instead of expecting a fixed sequence.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATASETIDENTIFIER_DESCRIPTOR.index -> builder.datasetIdentifier = deserializeString()
                // The options reader consumes the whole nested object from the shared deserializer
                // before control returns to this loop.
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeDataIntegrationFlowDatasetOptionsDocument(deserializer)
                // If either key is absent, its property stays null in the built target.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
