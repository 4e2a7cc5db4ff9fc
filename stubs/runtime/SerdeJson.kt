// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.serde.json: only what this project calls.
// The reading and writing are jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode

class JsonSerialName(val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

/** Reads [payload]; the parser always stands on the first token of what is read next. */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator {
    private val parser = factory.createParser(payload).apply { nextToken() }

    private fun expect(token: JsonToken) {
        if (parser.currentToken != token) throw DeserializationException("expected $token but found ${parser.currentToken}")
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text.also { parser.nextToken() }
    }

    override fun deserializeBoolean(): Boolean {
        if (!parser.currentToken.isBoolean) throw DeserializationException("expected a boolean but found ${parser.currentToken}")
        return parser.booleanValue.also { parser.nextToken() }
    }

    override fun deserializeInstant(format: TimestampFormat): Instant {
        if (!parser.currentToken.isNumeric) throw DeserializationException("expected epoch seconds but found ${parser.currentToken}")
        val value = parser.decimalValue.also { parser.nextToken() }
        val seconds = value.setScale(0, RoundingMode.FLOOR)
        return Instant.fromEpochSeconds(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt())
    }

    override fun skipValue() {
        parser.skipChildren()
        parser.nextToken()
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        parser.nextToken()
        return Fields(descriptor.fields.associateBy({ it.serialName }, { it.index }))
    }

    override fun beginList(): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        parser.nextToken()
        return this
    }

    override fun hasNextElement(): Boolean {
        if (parser.currentToken != JsonToken.END_ARRAY) return true
        parser.nextToken()
        return false
    }

    override fun nextHasValue(): Boolean = parser.currentToken != JsonToken.VALUE_NULL

    private inner class Fields(private val indices: Map<String, Int>) : Deserializer.FieldIterator, Deserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (parser.currentToken == JsonToken.END_OBJECT) {
                    parser.nextToken()
                    return null
                }
                expect(JsonToken.FIELD_NAME)
                val name = parser.currentName()
                if (parser.nextToken() != JsonToken.VALUE_NULL) return indices[name] ?: -1
                parser.nextToken()
            }
        }
    }
}

class JsonSerializer : Serializer, StructSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out).enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: BigDecimal) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: List<String>) {
        generator.writeArrayFieldStart(descriptor.serialName)
        value.forEach(generator::writeString)
        generator.writeEndArray()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Map<String, String>) {
        generator.writeObjectFieldStart(descriptor.serialName)
        value.forEach(generator::writeStringField)
        generator.writeEndObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, writeValue: Serializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        writeValue()
    }

    fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
