// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.text.encoding: only what this project calls.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, keeping the unreserved characters and [keep].
 */
class PercentEncoding private constructor(private val keep: String) {
    fun encode(value: String): String = buildString {
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~" || c in keep) append(c) else append("%%%02X".format(c.code))
        }
    }

    companion object {
        /** For a path's literal segments: a `/` stays. */
        val Path = PercentEncoding("!$&'()*+,;=:@/")

        /** For a label's value and a query: a `/` is escaped. */
        val SmithyLabel = PercentEncoding("")
    }
}
