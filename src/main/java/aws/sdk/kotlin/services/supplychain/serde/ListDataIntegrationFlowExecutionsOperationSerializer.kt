/*
 * Builds the GET request that lists executions of one data integration flow, with instance id and
 * flow name as path labels and paging values as optional query parameters.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListDataIntegrationFlowExecutionsOperationSerializer : HttpSerializer.NonStreaming<ListDataIntegrationFlowExecutionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataIntegrationFlowExecutionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Checked before any segment is added, so a missing label throws
            // IllegalArgumentException without building a path.
            require(input.instanceId != null) { "instanceId is bound to the URI and must not be null" }
            require(input.flowName != null) { "flowName is bound to the URI and must not be null" }
            // For instanceId "inst-1" and flowName "orders-flow" the path is
            // /api-data/data-integration/instance/inst-1/data-integration-flows/orders-flow/executions.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api-data"))
                add(PercentEncoding.Path.encode("data-integration"))
                add(PercentEncoding.Path.encode("instance"))
                add(PercentEncoding.SmithyLabel.encode(input.instanceId))
                add(PercentEncoding.Path.encode("data-integration-flows"))
                add(PercentEncoding.SmithyLabel.encode(input.flowName))
                add(PercentEncoding.Path.encode("executions"))
            }
            // Values are given decoded and encoded with SmithyLabel encoding. Each parameter is
            // added only when set, so maxResults 2 with no token gives just maxResults=2, and a
            // follow-up page can send nextToken alone.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
