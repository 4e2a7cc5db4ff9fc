/*
 * Builds the GET request that reads one data lake namespace, with the instance id and namespace
 * name as path labels and no body or query.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.GetDataLakeNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetDataLakeNamespaceOperationSerializer : HttpSerializer.NonStreaming<GetDataLakeNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataLakeNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels are checked before any segment is added, so a missing one throws
            // IllegalArgumentException and no request is built.
            require(input.instanceId != null) { "instanceId is bound to the URI and must not be null" }
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("datalake"))
                add(PercentEncoding.Path.encode("instance"))
                // Labels use SmithyLabel encoding, so reserved characters such as "/" are escaped
                // and each label stays one segment. For example, instanceId "inst-2" and name
                // "asc" give /api/datalake/instance/inst-2/namespaces/asc.
                add(PercentEncoding.SmithyLabel.encode(input.instanceId))
                add(PercentEncoding.Path.encode("namespaces"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
