/*
 * Builds the GET request that fetches one data lake dataset, addressing it entirely through three
 * path labels, with no body or query.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetDataLakeDatasetOperationSerializer : HttpSerializer.NonStreaming<GetDataLakeDatasetRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataLakeDatasetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // All three labels are required up front: any null fails with IllegalArgumentException
            // before the path is touched.
            require(input.instanceId != null) { "instanceId is bound to the URI and must not be null" }
            require(input.namespace != null) { "namespace is bound to the URI and must not be null" }
            require(input.name != null) { "name is bound to the URI and must not be null" }
            // Order matters because the labels sit between fixed segments. For example, instanceId
            // "i1", namespace "ns" and name "d" produce
            // /api/datalake/instance/i1/namespaces/ns/datasets/d. Labels use SmithyLabel encoding,
            // and the fixed words use Path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("datalake"))
                add(PercentEncoding.Path.encode("instance"))
                add(PercentEncoding.SmithyLabel.encode(input.instanceId))
                add(PercentEncoding.Path.encode("namespaces"))
                add(PercentEncoding.SmithyLabel.encode(input.namespace))
                add(PercentEncoding.Path.encode("datasets"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
