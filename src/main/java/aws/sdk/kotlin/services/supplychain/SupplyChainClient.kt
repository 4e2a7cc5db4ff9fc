/*
 * Sends each operation over java.net.http. The operation's serializer turns a request model into
 * an HTTP request, which is sent synchronously to the configured base URL. The raw reply is then
 * wrapped in a smithy HttpCall for the matching deserializer to turn into the response model. The
 * public methods differ only in the serializer and deserializer pair they hand to the shared
 * private call method. The one HttpClient is the only state kept between calls, and each call gets
 * its own ExecutionContext.
 */
package aws.sdk.kotlin.services.supplychain

import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowResponse
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetResponse
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeNamespaceRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeNamespaceResponse
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsResponse
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsResponse
import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest
import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventResponse
import aws.sdk.kotlin.services.supplychain.model.TagResourceRequest
import aws.sdk.kotlin.services.supplychain.model.TagResourceResponse
import aws.sdk.kotlin.services.supplychain.serde.GetDataIntegrationFlowOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataIntegrationFlowOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeDatasetOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeDatasetOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeNamespaceOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeNamespaceOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationEventsOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationEventsOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationFlowExecutionsOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationFlowExecutionsOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.SendDataIntegrationEventOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.SendDataIntegrationEventOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.TagResourceOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Calls the service at [endpointUrl], its base URL; each method returns the operation's response
 * or throws the exception that the service's error code names.
 */
public class SupplyChainClient(private val endpointUrl: String) {
    /**
     * One JDK client is reused by every call and pinned to HTTP/1.1, so the exchange is not
     * upgraded to HTTP/2.
     */
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Each public operation method is a one-line delegation, so adding an operation means pairing
     * its request type with its own serializer and deserializer in the same way.
     */
    public fun getDataIntegrationFlow(input: GetDataIntegrationFlowRequest): GetDataIntegrationFlowResponse =
        call(input, GetDataIntegrationFlowOperationSerializer(), GetDataIntegrationFlowOperationDeserializer())

    public fun getDataLakeDataset(input: GetDataLakeDatasetRequest): GetDataLakeDatasetResponse =
        call(input, GetDataLakeDatasetOperationSerializer(), GetDataLakeDatasetOperationDeserializer())

    public fun getDataLakeNamespace(input: GetDataLakeNamespaceRequest): GetDataLakeNamespaceResponse =
        call(input, GetDataLakeNamespaceOperationSerializer(), GetDataLakeNamespaceOperationDeserializer())

    public fun listDataIntegrationEvents(input: ListDataIntegrationEventsRequest): ListDataIntegrationEventsResponse =
        call(input, ListDataIntegrationEventsOperationSerializer(), ListDataIntegrationEventsOperationDeserializer())

    public fun listDataIntegrationFlowExecutions(input: ListDataIntegrationFlowExecutionsRequest): ListDataIntegrationFlowExecutionsResponse =
        call(input, ListDataIntegrationFlowExecutionsOperationSerializer(), ListDataIntegrationFlowExecutionsOperationDeserializer())

    public fun sendDataIntegrationEvent(input: SendDataIntegrationEventRequest): SendDataIntegrationEventResponse =
        call(input, SendDataIntegrationEventOperationSerializer(), SendDataIntegrationEventOperationDeserializer())

    public fun tagResource(input: TagResourceRequest): TagResourceResponse =
        call(input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())

    private fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context object is passed to both serialize and deserialize, so anything the
        // serializer records there is visible when the reply is parsed.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        val body = request.body
        // Only a byte-array body is forwarded; any other HttpBody kind is sent as no body.
        val publisher = if (body is HttpBody.Bytes) HttpRequest.BodyPublishers.ofByteArray(body.bytes) else HttpRequest.BodyPublishers.noBody()
        val httpRequest = HttpRequest.newBuilder(URI(endpointUrl.trimEnd('/') + request.url.encodedPathAndQuery))
            .method(request.method.name, publisher)
        // Each serialized header is copied onto the JDK request builder by name and value.
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }

        val response = httpClient.send(httpRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val headers = Headers()
        // The JDK exposes each response header as a list of values, and these are joined with
        // commas into one entry, so the values ["a", "b"] become "a,b".
        response.headers().map().forEach { (name, values) -> headers.entries[name] = values.joinToString(",") }
        val payload = response.body()
        // The status code, merged headers and body bytes are wrapped into a smithy HttpResponse,
        // so the deserializer sees the JDK reply in its own types.
        val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(payload)))
        // An empty body is passed to the deserializer as null rather than as a zero-length array;
        // a non-empty body is passed as is.
        return deserializer.deserialize(context, call, payload.takeIf { it.isNotEmpty() })
    }
}
