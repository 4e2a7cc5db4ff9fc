/*
 * Reads a data lake namespace object with four optional string keys into its Builder. Any other
 * key is skipped, and the corrected, built namespace is returned once the object is consumed.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataLakeNamespace
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataLakeNamespaceDocument(deserializer: Deserializer): DataLakeNamespace {
    val builder = DataLakeNamespace.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // Four descriptors are registered, one for each when branch below; a key without a registered
    // descriptor is read past by skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    // For {"arn":"a","tags":{},"name":"n"}, the loop sets arn, skips the whole tags object, sets
    // name, then stops, so description and instanceId stay null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Assignments overwrite, so when a key is repeated the last value is kept.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // null means no fields remain; this is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
