/*
 * Drives the failure paths in three ways: real calls the local server rejects, label checks that
 * fail before any network use, and direct calls into each listed operation deserializer. The
 * direct calls feed each deserializer a body per error code plus an unknown code, an HTML body and
 * a null body. They then check the exception type, message, errorCode and statusCode. The tests
 * also check that a null list element is refused and that labels are percent-encoded in a built
 * request path.
 */
import aws.sdk.kotlin.services.supplychain.SupplyChainClient
import aws.sdk.kotlin.services.supplychain.model.AccessDeniedException
import aws.sdk.kotlin.services.supplychain.model.ConflictException
import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetRequest
import aws.sdk.kotlin.services.supplychain.model.InternalServerException
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsRequest
import aws.sdk.kotlin.services.supplychain.model.ResourceNotFoundException
import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest
import aws.sdk.kotlin.services.supplychain.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.supplychain.model.SupplyChainException
import aws.sdk.kotlin.services.supplychain.model.TagResourceRequest
import aws.sdk.kotlin.services.supplychain.model.ThrottlingException
import aws.sdk.kotlin.services.supplychain.model.ValidationException
import aws.sdk.kotlin.services.supplychain.serde.GetDataIntegrationFlowOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeDatasetOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeDatasetOperationSerializer
import aws.sdk.kotlin.services.supplychain.serde.GetDataLakeNamespaceOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationEventsOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.ListDataIntegrationFlowExecutionsOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.SendDataIntegrationEventOperationDeserializer
import aws.sdk.kotlin.services.supplychain.serde.TagResourceOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import standin.StandInServer
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ErrorPathsTest {
    private val server = StandInServer(0, File("stubs/standin/data.json"))
    private val client = SupplyChainClient("http://localhost:${server.port}")

    @AfterTest
    fun stop() = server.stop()

    /**
     * One deserializer per operation, so the same table covers the error dispatch of each
     * operation.
     */
    private val deserializers = listOf(
        GetDataIntegrationFlowOperationDeserializer(), GetDataLakeDatasetOperationDeserializer(), GetDataLakeNamespaceOperationDeserializer(),
        ListDataIntegrationEventsOperationDeserializer(), ListDataIntegrationFlowExecutionsOperationDeserializer(),
        SendDataIntegrationEventOperationDeserializer(), TagResourceOperationDeserializer(),
    )

    /**
     * The response body is empty; the bytes under test are passed separately as the payload
     * argument.
     */
    private fun call(status: Int) = HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.Empty))

    @Test
    fun missingResourceGivesResourceNotFound() {
        // Unknown dataset, instance, flow and ARN; each must come back as a 404
        // ResourceNotFoundException with that error code.
        val failures = listOf(
            { client.getDataLakeDataset(GetDataLakeDatasetRequest { instanceId = "inst-1"; namespace = "asc"; name = "nope" }) },
            { client.listDataIntegrationEvents(ListDataIntegrationEventsRequest { instanceId = "nope" }) },
            { client.listDataIntegrationFlowExecutions(ListDataIntegrationFlowExecutionsRequest { instanceId = "inst-1"; flowName = "nope" }) },
            { client.tagResource(TagResourceRequest { resourceArn = "arn:scn:nope"; tags = mapOf("a" to "b") }) },
        )
        for (failure in failures) {
            val e = assertFailsWith<ResourceNotFoundException> { failure() }
            assertEquals("ResourceNotFoundException", e.errorCode)
            assertEquals(404, e.statusCode)
        }
    }

    @Test
    fun badRequestGivesValidation() {
        // The request leaves out data and eventType; the server's 400 reply must reach the caller
        // as a ValidationException with the server's text.
        val e = assertFailsWith<ValidationException> { client.sendDataIntegrationEvent(SendDataIntegrationEventRequest { instanceId = "inst-1" }) }
        assertEquals("data and eventType are required", e.message)
        assertEquals(400, e.statusCode)
        assertFailsWith<ValidationException> { client.tagResource(TagResourceRequest { resourceArn = DATASET_ARN; tags = emptyMap() }) }
    }

    @Test
    fun missingLabelFailsBeforeAnyRequest() {
        // Each request below lacks a path label, and the test expects IllegalArgumentException
        // rather than a connection error to port 1.
        val unreachable = SupplyChainClient("http://localhost:1")
        assertFailsWith<IllegalArgumentException> { unreachable.getDataIntegrationFlow(GetDataIntegrationFlowRequest { instanceId = "inst-1" }) }
        assertFailsWith<IllegalArgumentException> { unreachable.sendDataIntegrationEvent(SendDataIntegrationEventRequest { data = "{}" }) }
        assertFailsWith<IllegalArgumentException> { unreachable.tagResource(TagResourceRequest { tags = mapOf("a" to "b") }) }
    }

    @Test
    fun eachErrorCodeGivesItsException() {
        // Seven modeled codes plus one unknown code, which must yield the base
        // SupplyChainException.
        val expected = mapOf(
            "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
            "ThrottlingException" to ThrottlingException::class,
            "AccessDeniedException" to AccessDeniedException::class,
            "InternalServerException" to InternalServerException::class,
            "ValidationException" to ValidationException::class,
            "ConflictException" to ConflictException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
            "SomethingElse" to SupplyChainException::class,
        )
        for (deserializer in deserializers) {
            for ((code, type) in expected) {
                // The code travels in the body, next to an "extra" array that both the error
                // reader and the message reader must skip.
                val body = """{"code": "$code", "extra": [1], "message": "says $code"}""".toByteArray()
                // Status 429 is not a success, so every deserializer takes its error path;
                // errorCode and statusCode come from the metadata set there.
                val e = assertFailsWith<SupplyChainException> { deserializer.deserialize(ExecutionContext(), call(429), body) }
                assertEquals(type, e::class)
                assertEquals("says $code", e.message)
                assertEquals(code, e.errorCode)
                assertEquals(429, e.statusCode)
            }
            // An HTML body cannot be parsed as a restJson1 error and gives the fixed message with
            // the 500 status kept.
            val e = assertFailsWith<SupplyChainException> { deserializer.deserialize(ExecutionContext(), call(500), "<html>".toByteArray()) }
            assertEquals("Failed to parse response as 'restJson1' error", e.message)
            assertEquals(500, e.statusCode)
            // A null payload must still end in exactly the base exception class.
            assertEquals(SupplyChainException::class, assertFailsWith<SupplyChainException> { deserializer.deserialize(ExecutionContext(), call(503), null) }::class)
        }
    }

    @Test
    fun nullInsideAListFails() {
        assertFailsWith<DeserializationException> {
            // A 200 body whose events list holds a null must fail rather than yield a list with a
            // gap.
            ListDataIntegrationEventsOperationDeserializer().deserialize(ExecutionContext(), call(200), """{"events": [null]}""".toByteArray())
        }
    }

    @Test
    fun slashInALabelIsEscaped() {
        // "a/b" becomes a%2Fb, the space in "n s" becomes %20 and "x:y" becomes x%3Ay, so each
        // label stays a single segment.
        val request = GetDataLakeDatasetOperationSerializer().serialize(ExecutionContext(), GetDataLakeDatasetRequest { instanceId = "a/b"; namespace = "n s"; name = "x:y" })
        assertEquals("/api/datalake/instance/a%2Fb/namespaces/n%20s/datasets/x%3Ay", request.url.encodedPathAndQuery)
    }
}
