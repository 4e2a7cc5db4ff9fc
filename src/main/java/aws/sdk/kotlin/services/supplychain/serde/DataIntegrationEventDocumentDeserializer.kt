/*
 * Builds a DataIntegrationEvent from one JSON object by filling a builder field by field. Each
 * member name is matched against the six field descriptors registered in the object descriptor,
 * and deserializeStruct walks the object while findNextFieldIndex reports which descriptor, if
 * any, the current member belongs to. Nested and typed members are read with their own readers,
 * and the builder is finished only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEvent
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDataIntegrationEventDocument(deserializer: Deserializer): DataIntegrationEvent {
    val builder = DataIntegrationEvent.Builder()
    val DATASETTARGETDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("datasetTargetDetails"))
    val EVENTGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventGroupId"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val EVENTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventTimestamp"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("eventType"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETTARGETDETAILS_DESCRIPTOR)
        field(EVENTGROUPID_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(EVENTTIMESTAMP_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until the end of the object, so JSON members may arrive in any order; a member
        // that appears twice simply overwrites the earlier value in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is handed to the nested reader so it continues from the
                // current position and consumes the whole nested object before the loop resumes.
                DATASETTARGETDETAILS_DESCRIPTOR.index -> builder.datasetTargetDetails = deserializeDataIntegrationEventDatasetTargetDetailsDocument(deserializer)
                EVENTGROUPID_DESCRIPTOR.index -> builder.eventGroupId = deserializeString()
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // The value is read as seconds since the Unix epoch, so a number such as 1.5
                // becomes an Instant one and a half seconds after the epoch.
                EVENTTIMESTAMP_DESCRIPTOR.index -> builder.eventTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = DataIntegrationEventType.fromValue(deserializeString())
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                // Null marks the end of the object; any other index, such as one for an
                // unrecognised member name, falls to skipValue so its value is consumed and the
                // loop stays in step.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
