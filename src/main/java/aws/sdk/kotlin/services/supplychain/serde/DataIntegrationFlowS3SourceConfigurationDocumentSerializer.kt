/*
 * Writes an S3 source configuration as a JSON object using the same bucketName and prefix names
 * that the matching deserializer reads. Each key is written only when its value is non-null.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowS3SourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationFlowS3SourceConfigurationDocument(serializer: Serializer, input: DataIntegrationFlowS3SourceConfiguration) {
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucketName"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }

    // For a bucket "b" with a null prefix, only bucketName is written, so the output object has
    // one key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.bucketName?.let { field(BUCKETNAME_DESCRIPTOR, it) }
        input.prefix?.let { field(PREFIX_DESCRIPTOR, it) }
    }
}
