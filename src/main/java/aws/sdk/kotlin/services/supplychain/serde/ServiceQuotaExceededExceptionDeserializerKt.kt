/*
 * Reads a JSON error payload into a ServiceQuotaExceededException builder. The only field copied
 * is message. Any other key is read past and dropped.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns the index of the next known key, or null when the object
        // ends, so the loop runs once per key in the payload.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A JSON "message" key sets builder.message. If the key appears twice, the later
                // value wins, because each match assigns the field again.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null means no keys are left in the object. Unknown keys fall to the else branch,
                // where skipValue consumes their values so parsing stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
