// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.serde: only what this project calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.math.BigDecimal

enum class SerialKind { Boolean, Enum, List, Map, String, Struct, Timestamp }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** The field's place in the object descriptor that registered it. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class DeserializationException(message: String) : RuntimeException(message)

interface Deserializer {
    fun deserializeString(): String
    fun deserializeBoolean(): Boolean
    fun deserializeInstant(format: TimestampFormat): Instant

    /** Skips the value at the current place, nested objects and arrays whole. */
    fun skipValue()
    fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun beginList(): ElementIterator

    interface FieldIterator : Deserializer {
        /** The index of the next known member, -1 for an unknown one, null at the object's end. */
        fun findNextFieldIndex(): Int?
    }

    interface ElementIterator : Deserializer {
        fun hasNextElement(): Boolean

        /** False when the next element is null. */
        fun nextHasValue(): Boolean
    }
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T = beginStruct(descriptor).block()

@Suppress("UNUSED_PARAMETER")
fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor? = null, block: Deserializer.ElementIterator.() -> T): T = beginList().block()

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer : Serializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: BigDecimal)
    fun field(descriptor: SdkFieldDescriptor, value: List<String>)
    fun field(descriptor: SdkFieldDescriptor, value: Map<String, String>)

    /** Writes the member's name, then lets [writeValue] write its value. */
    fun field(descriptor: SdkFieldDescriptor, writeValue: Serializer.() -> Unit)
    fun endStruct()
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor) { serializeFn(this, value) }
}

@Suppress("UNUSED_PARAMETER")
fun StructSerializer.field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
    // The format is ignored and epoch seconds are always written, unlike the library, which writes
    // the format it is given.
    field(descriptor, BigDecimal.valueOf(value.value.epochSecond).add(BigDecimal.valueOf(value.value.nano.toLong(), 9)).stripTrailingZeros())
}
