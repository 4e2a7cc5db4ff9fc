/*
 * Reads an S3 source configuration made of two optional strings, bucketName and prefix. Any other
 * key is skipped, and the builder is corrected and built when the object ends.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowS3SourceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowS3SourceConfigurationDocument(deserializer: Deserializer): DataIntegrationFlowS3SourceConfiguration {
    val builder = DataIntegrationFlowS3SourceConfiguration.Builder()
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucketName"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }

    // For {"bucketName":"b","x":1,"prefix":"p"}, the loop sets bucketName to "b", skips x, sets
    // prefix to "p", then gets null and stops.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUCKETNAME_DESCRIPTOR.index -> builder.bucketName = deserializeString()
                // A key that is never seen leaves its builder property null; a key that is seen
                // twice keeps its last value.
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
