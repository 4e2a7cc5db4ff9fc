/*
 * Reads a dataset target details object from JSON into its Builder one field at a time. Keys it
 * does not know are skipped, and the corrected, built value is returned once the object has been
 * consumed.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventDatasetTargetDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationEventDatasetTargetDetailsDocument(deserializer: Deserializer): DataIntegrationEventDatasetTargetDetails {
    val builder = DataIntegrationEventDatasetTargetDetails.Builder()
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETIDENTIFIER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until findNextFieldIndex reports that no fields remain. For example,
        // {"other":1,"datasetIdentifier":"d"} skips other, sets the identifier to "d", and then
        // gets null and exits.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice overwrites the earlier value, so the last one wins.
                DATASETIDENTIFIER_DESCRIPTOR.index -> builder.datasetIdentifier = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
