/*
 * Reads a flow execution's source info. The dataset source and S3 source are nested objects, each
 * read by its own deserializer, and the source type string is mapped to an enum. The loop stops
 * when no fields remain, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecutionSourceInfo
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowExecutionSourceInfoDocument(deserializer: Deserializer): DataIntegrationFlowExecutionSourceInfo {
    val builder = DataIntegrationFlowExecutionSourceInfo.Builder()
    val DATASETSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("datasetSource"))
    val S3SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Source"))
    val SOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceType"))
    // All three descriptors must be registered here; a key whose descriptor is missing from this
    // list would fall to the else branch and be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETSOURCE_DESCRIPTOR)
        field(S3SOURCE_DESCRIPTOR)
        field(SOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both nested readers share this deserializer and consume their whole object. As a
                // result, an input such as {"s3Source":{...},"sourceType":"X"} leaves the stream
                // at sourceType for the next pass.
                DATASETSOURCE_DESCRIPTOR.index -> builder.datasetSource = deserializeDataIntegrationFlowDatasetSourceConfigurationDocument(deserializer)
                S3SOURCE_DESCRIPTOR.index -> builder.s3Source = deserializeDataIntegrationFlowS3SourceConfigurationDocument(deserializer)
                // The source type is read as a plain string and then converted with fromValue.
                SOURCETYPE_DESCRIPTOR.index -> builder.sourceType = DataIntegrationFlowSourceType.fromValue(deserializeString())
                // Sources that are absent stay null, so a result may carry neither source, either
                // source, or both.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
