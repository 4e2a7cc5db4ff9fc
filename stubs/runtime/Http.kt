// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.http: only what this project calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are case-insensitive. */
class Headers {
    /**
     * This stub keeps one value per name. The runtime's Headers can hold several values under one
     * name.
     */
    val entries: MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    fun setMissing(name: String, value: String) {
        entries.putIfAbsent(name, value)
    }
}

sealed class HttpBody {
    object Empty : HttpBody()

    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val response: HttpResponse)
