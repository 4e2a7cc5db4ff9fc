/*
 * Reads one JSON object into a DataIntegrationFlow by matching each key to a registered field
 * descriptor and storing its value on a builder. Timestamps are decoded as epoch seconds. Each
 * element of the sources array goes through the source deserializer. Target and transformation are
 * handed to their own struct deserializers on the same deserializer, so they consume the nested
 * objects in place. Keys not listed are skipped, and the builder is finalized only after the whole
 * object is read.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlow
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSource
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDataIntegrationFlowDocument(deserializer: Deserializer): DataIntegrationFlow {
    val builder = DataIntegrationFlow.Builder()
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceId"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sources"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("target"))
    val TRANSFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("transformation"))

    // Each descriptor's index, which the when branches below compare against findNextFieldIndex,
    // comes from its registration in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIME_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SOURCES_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(TRANSFORMATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more keys and ends the loop. An index with no
            // branch is an unknown key, whose value is skipped so reading resumes at the next key.
            // A key seen twice overwrites the earlier value.
            when (findNextFieldIndex()) {
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SOURCES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<DataIntegrationFlowSource>()
                    deserializeList(SOURCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside the array aborts the whole read instead of adding
                            // a null source; for example, [{...}, null] throws on the second
                            // element.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'sources'.")
                            }
                            val el0 = deserializeDataIntegrationFlowSourceDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    // Assigned even when no elements were read, so "sources": [] leaves an empty
                    // list rather than null.
                    builder.sources = col0
                }
                TARGET_DESCRIPTOR.index -> builder.target = deserializeDataIntegrationFlowTargetDocument(deserializer)
                TRANSFORMATION_DESCRIPTOR.index -> builder.transformation = deserializeDataIntegrationFlowTransformationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
