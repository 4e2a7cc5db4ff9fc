/*
 * Builds the HTTP request for sending a data integration event. The request is a POST to a path
 * that carries the instance ID, with a JSON body produced by
 * serializeSendDataIntegrationEventOperationBody. The Content-Type header is added only when the
 * body is not empty.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class SendDataIntegrationEventOperationSerializer : HttpSerializer.NonStreaming<SendDataIntegrationEventRequest> {
    override fun serialize(context: ExecutionContext, input: SendDataIntegrationEventRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The instance ID fills a path segment, so a null value cannot be sent; requireNotNull
        // throws IllegalArgumentException with this message before any URL or body is built.
        val instanceIdBinding = requireNotNull(input.instanceId) { "instanceId is bound to the URI and must not be null" }
        // Gives the path /api-data/data-integration/instance/{instanceId}/data-integration-events.
        // Each segment is encoded on its own, so characters such as "/" cannot split segments.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("api-data"))
            add(PercentEncoding.Path.encode("data-integration"))
            add(PercentEncoding.Path.encode("instance"))
            // Label encoding applies to the caller-supplied ID; the fixed literal segments use
            // plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(instanceIdBinding))
            add(PercentEncoding.Path.encode("data-integration-events"))
        }

        val payload = serializeSendDataIntegrationEventOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already present and sets application/json only
        // when none exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
