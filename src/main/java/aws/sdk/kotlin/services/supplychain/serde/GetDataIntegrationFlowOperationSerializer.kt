/*
 * Builds the GET request for one data integration flow, putting both identifiers into the URL path
 * and sending no body or query.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetDataIntegrationFlowOperationSerializer : HttpSerializer.NonStreaming<GetDataIntegrationFlowRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataIntegrationFlowRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels are checked before any segment is added, so a null instanceId or name
            // fails with IllegalArgumentException instead of producing a partial path.
            require(input.instanceId != null) { "instanceId is bound to the URI and must not be null" }
            require(input.name != null) { "name is bound to the URI and must not be null" }
            // Fixed segments use Path encoding and the two inputs use SmithyLabel encoding. For
            // example, instanceId "i1" and name "f1" give
            // /api/data-integration/instance/i1/data-integration-flows/f1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("data-integration"))
                add(PercentEncoding.Path.encode("instance"))
                add(PercentEncoding.SmithyLabel.encode(input.instanceId))
                add(PercentEncoding.Path.encode("data-integration-flows"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
