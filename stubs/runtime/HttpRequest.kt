// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.http.request: only what this project calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

class UrlBuilder {
    val path = PathBuilder()
    val parameters = ParametersBuilder()

    /** The encoded path with its query, if any. */
    val encodedPathAndQuery: String
        get() = path.segments.joinToString("/", prefix = "/") + parameters.pairs.joinToString("&").let { if (it.isEmpty()) "" else "?$it" }
}

class PathBuilder {
    internal val segments = mutableListOf<String>()

    /** Adds segments that are already encoded. */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

class ParametersBuilder {
    internal val pairs = mutableListOf<String>()

    /** Adds raw names and values, encoded with [encoding]. */
    fun decodedParameters(encoding: PercentEncoding, block: Adder.() -> Unit) {
        Adder(encoding).block()
    }

    inner class Adder(private val encoding: PercentEncoding) {
        fun add(name: String, value: String) {
            pairs += encoding.encode(name) + "=" + encoding.encode(value)
        }
    }
}
