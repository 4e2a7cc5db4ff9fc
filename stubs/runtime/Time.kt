// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.time: only what this project calls.
package aws.smithy.kotlin.runtime.time

data class Instant(val value: java.time.Instant) {
    companion object {
        fun fromEpochSeconds(seconds: Long, nanos: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, nanos.toLong()))
    }
}

enum class TimestampFormat {
    /** A JSON number of seconds since the epoch; a fraction is kept. */
    EPOCH_SECONDS,
}
