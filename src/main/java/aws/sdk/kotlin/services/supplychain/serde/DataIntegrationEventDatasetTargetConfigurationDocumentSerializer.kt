/*
 * Writes a dataset target configuration as a JSON object with a single optional key,
 * datasetIdentifier. The descriptors are locals, so each call builds them afresh and no state is
 * shared between calls.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventDatasetTargetConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationEventDatasetTargetConfigurationDocument(serializer: Serializer, input: DataIntegrationEventDatasetTargetConfiguration) {
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETIDENTIFIER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null identifier is skipped entirely, so the object is written with no keys instead of
        // holding a null value.
        input.datasetIdentifier?.let { field(DATASETIDENTIFIER_DESCRIPTOR, it) }
    }
}
