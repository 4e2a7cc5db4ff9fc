/*
 * Reads a JSON object holding a single string field, the diagnostic reports root S3 URI, into a
 * DataIntegrationFlowExecutionOutputMetadata, skipping every other key.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecutionOutputMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowExecutionOutputMetadataDocument(deserializer: Deserializer): DataIntegrationFlowExecutionOutputMetadata {
    val builder = DataIntegrationFlowExecutionOutputMetadata.Builder()
    val DIAGNOSTICREPORTSROOTS3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("diagnosticReportsRootS3URI"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIAGNOSTICREPORTSROOTS3URI_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The JSON key is spelled diagnosticReportsRootS3URI while the builder property
                // ends in S3Uri, so the descriptor's serial name, not the property name, must
                // match the wire format.
                DIAGNOSTICREPORTSROOTS3URI_DESCRIPTOR.index -> builder.diagnosticReportsRootS3Uri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If the key was absent, the property is never assigned before the builder is corrected and
    // built.
    builder.correctErrors()
    return builder.build()
}
