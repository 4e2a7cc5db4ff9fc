/*
 * Builds the GET request for ListDataIntegrationEvents: instanceId becomes a path segment and
 * three optional inputs become query parameters. For instanceId "abc" and maxResults 10, the
 * target is /api-data/data-integration/instance/abc/data-integration-events?maxResults=10.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListDataIntegrationEventsOperationSerializer : HttpSerializer.NonStreaming<ListDataIntegrationEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataIntegrationEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api-data"))
                add(PercentEncoding.Path.encode("data-integration"))
                add(PercentEncoding.Path.encode("instance"))
                // A null instanceId fails here with IllegalArgumentException before any request is
                // returned, because the path cannot be built without it.
                requireNotNull(input.instanceId) { "instanceId is bound to the URI and must not be null" }.let {
                    add(PercentEncoding.SmithyLabel.encode(it))
                }
                add(PercentEncoding.Path.encode("data-integration-events"))
            }
            // Each parameter is added only when it is non-null, so an unset eventType or nextToken
            // is left out of the query. eventType is sent as its value string.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.eventType?.let { eventType ->
                    add("eventType", eventType.value)
                }
                input.maxResults?.let { maxResults ->
                    add("maxResults", maxResults.toString())
                }
                input.nextToken?.let { nextToken ->
                    add("nextToken", nextToken)
                }
            }
        }
        return builder
    }
}
