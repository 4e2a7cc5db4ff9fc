/*
 * Builds the POST request that tags a resource. The resource ARN is the single path label, and the
 * tag map goes in a JSON body produced by the body serializer.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A missing ARN throws IllegalArgumentException before the path or body is built.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("tags"))
                // The whole ARN is one label, so its ":" and "/" characters are percent-encoded
                // rather than splitting the path.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }

        builder.body = HttpBody.fromBytes(serializeTagResourceOperationBody(context, input))
        // The header is added only for a non-empty body, and setMissing leaves any Content-Type
        // already set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
