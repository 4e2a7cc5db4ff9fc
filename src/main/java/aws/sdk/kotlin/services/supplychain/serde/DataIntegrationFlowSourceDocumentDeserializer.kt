/*
 * Reads one JSON object into a DataIntegrationFlowSource by filling its builder field by field.
 * Four field descriptors tie the JSON keys to slots in one object descriptor. deserializeStruct
 * walks the object and hands each known key to its reader. The two nested objects go to their own
 * configuration deserializers, which read from the same deserializer so its position stays in
 * step.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSource
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowSourceDocument(deserializer: Deserializer): DataIntegrationFlowSource {
    val builder = DataIntegrationFlowSource.Builder()
    // findNextFieldIndex() reports keys by the index of these descriptors, so each descriptor
    // matched below is also registered in OBJ_DESCRIPTOR.
    val DATASETSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("datasetSource"))
    val S3SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Source"))
    val SOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceName"))
    val SOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETSOURCE_DESCRIPTOR)
        field(S3SOURCE_DESCRIPTOR)
        field(SOURCENAME_DESCRIPTOR)
        field(SOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex() returns null. Unlisted keys go through
        // skipValue() so the reader moves past their whole value, nested or not. A key that
        // repeats overwrites the earlier value in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATASETSOURCE_DESCRIPTOR.index -> builder.datasetSource = deserializeDataIntegrationFlowDatasetSourceConfigurationDocument(deserializer)
                S3SOURCE_DESCRIPTOR.index -> builder.s3Source = deserializeDataIntegrationFlowS3SourceConfigurationDocument(deserializer)
                SOURCENAME_DESCRIPTOR.index -> builder.sourceName = deserializeString()
                // sourceType arrives as text and is mapped to the enum through fromValue.
                SOURCETYPE_DESCRIPTOR.index -> builder.sourceType = DataIntegrationFlowSourceType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A key absent from the input leaves its builder property unassigned by this function before
    // correctErrors() and build() run.
    return builder.correctErrors().build()
}
