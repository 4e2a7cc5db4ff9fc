/*
 * Reads one JSON object into a DataIntegrationFlowExecution: each key is matched to a registered
 * field descriptor and its value is stored on a builder, which is finalized after the object ends.
 * Start and end times are decoded as epoch seconds. OutputMetadata and sourceInfo are passed to
 * their own struct deserializers on the same deserializer. Status arrives as a string and is
 * mapped to the enum type. Unrecognized keys are skipped.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecution
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecutionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDataIntegrationFlowExecutionDocument(deserializer: Deserializer): DataIntegrationFlowExecution {
    val builder = DataIntegrationFlowExecution.Builder()
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionId"))
    val FLOWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("flowName"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceId"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OUTPUTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputMetadata"))
    val SOURCEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceInfo"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))

    // Each descriptor's index, matched in the when below, comes from its place in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(FLOWNAME_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(OUTPUTMETADATA_DESCRIPTOR)
        field(SOURCEINFO_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXECUTIONID_DESCRIPTOR.index -> builder.executionId = deserializeString()
                FLOWNAME_DESCRIPTOR.index -> builder.flowName = deserializeString()
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                OUTPUTMETADATA_DESCRIPTOR.index -> builder.outputMetadata = deserializeDataIntegrationFlowExecutionOutputMetadataDocument(deserializer)
                SOURCEINFO_DESCRIPTOR.index -> builder.sourceInfo = deserializeDataIntegrationFlowExecutionSourceInfoDocument(deserializer)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The enum is read as plain text first. A null value leaves status null because
                // let is skipped, while any non-null string is passed to fromValue for conversion.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()?.let { DataIntegrationFlowExecutionStatus.fromValue(it) }
                // The end of the object yields null and stops the loop. Unknown keys fall to
                // skipValue, so their values, including nested objects, are consumed before the
                // next key is read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called only after every key has been consumed, so the builder holds all decoded fields when
    // it is corrected and built.
    builder.correctErrors()
    return builder.build()
}
