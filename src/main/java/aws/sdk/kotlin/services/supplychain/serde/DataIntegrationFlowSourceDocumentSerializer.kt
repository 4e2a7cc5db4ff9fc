/*
 * Writes a DataIntegrationFlowSource as a JSON object under the same key names its deserializer
 * reads. sourceType and sourceName are written on every call. The two nested source configurations
 * are written only when set and are handed to their own serializers.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationFlowSourceDocument(serializer: Serializer, input: DataIntegrationFlowSource) {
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are emitted in the order of these calls, not the order the descriptors were
        // registered, so sourceType comes first in the output. The enum is written as its value
        // string.
        field(SOURCETYPE_DESCRIPTOR, input.sourceType.value)
        field(SOURCENAME_DESCRIPTOR, input.sourceName)
        // A null s3Source or datasetSource produces no key at all rather than a JSON null.
        input.s3Source?.let { field(S3SOURCE_DESCRIPTOR, it, ::serializeDataIntegrationFlowS3SourceConfigurationDocument) }
        input.datasetSource?.let { field(DATASETSOURCE_DESCRIPTOR, it, ::serializeDataIntegrationFlowDatasetSourceConfigurationDocument) }
    }
}
