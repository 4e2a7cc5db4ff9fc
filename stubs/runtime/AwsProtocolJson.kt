// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.awsprotocol.json: only what this project calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

object RestJsonErrorDeserializer {
    /** Reads the error body's `code` and `message`; throws when the body is not a JSON object. */
    @Suppress("UNUSED_PARAMETER")
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        // The runtime's deserializer also takes the code from the X-Amzn-ErrorType header or a
        // __type member and accepts other spellings of message. This stub ignores headers and
        // reads only lowercase code and message.
        if (payload == null) return ErrorDetails(null, null)
        val code = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
        val message = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val obj = SdkObjectDescriptor.build {
            field(code)
            field(message)
        }
        var codeValue: String? = null
        var messageValue: String? = null
        JsonDeserializer(payload).deserializeStruct(obj) {
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    code.index -> codeValue = deserializeString()
                    message.index -> messageValue = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        return ErrorDetails(codeValue, messageValue)
    }
}
