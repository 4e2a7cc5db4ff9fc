/*
 * Pulls the "message" string out of a JSON error body; the exception deserializers below call it
 * to fill their builders.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the "message" member of an error body, for the exceptions whose only member it is.
 */
internal fun deserializeExceptionMessage(payload: ByteArray): String? {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    var message: String? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read in the order they appear and any key other than "message" is skipped,
        // so extra members such as an "extra" array do not break the read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Stays null when the body has no "message" member.
    return message
}
