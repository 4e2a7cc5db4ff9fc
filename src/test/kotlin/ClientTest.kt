/*
 * Exercises the client end to end against a local server loaded from a JSON data file. The tests
 * read a flow, a dataset and a namespace, send and list events, page through events and flow
 * executions, and tag a dataset. Each test builds requests with the model DSLs and lets the client
 * serialize them and parse the replies. It then checks the parsed fields, so both request paths
 * and body readers are covered. A shared send helper creates events, and later listings are
 * checked against their ids.
 */
import aws.sdk.kotlin.services.supplychain.SupplyChainClient
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventDatasetTargetConfiguration
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventType
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowExecutionStatus
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowLoadType
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSourceType
import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeDatasetRequest
import aws.sdk.kotlin.services.supplychain.model.GetDataLakeNamespaceRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationFlowExecutionsRequest
import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest
import aws.sdk.kotlin.services.supplychain.model.TagResourceRequest
import aws.smithy.kotlin.runtime.time.Instant
import standin.StandInServer
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * Also used by ErrorPathsTest as a valid ARN for tagging.
 */
const val DATASET_ARN = "arn:scn:us-east-1:111122223333:instance/inst-1/namespaces/asc/datasets/outbound_order_line"

class ClientTest {
    /**
     * The server is given port 0 and the data file, and the client is pointed at whatever port the
     * server reports; stop runs after each test.
     */
    private val server = StandInServer(0, File("stubs/standin/data.json"))
    private val client = SupplyChainClient("http://localhost:${server.port}")

    @AfterTest
    fun stop() = server.stop()

    /**
     * Every event goes to instance "inst-1", group "group-1" and the dataset above, with an empty
     * JSON object as data. Only the type and the optional timestamp vary, and the listing checks
     * compare against the returned id.
     */
    private fun send(type: DataIntegrationEventType, at: Instant? = null) = client.sendDataIntegrationEvent(SendDataIntegrationEventRequest {
        instanceId = "inst-1"
        eventType = type
        data = "{}"
        eventTimestamp = at
        eventGroupId = "group-1"
        datasetTarget = DataIntegrationEventDatasetTargetConfiguration { datasetIdentifier = DATASET_ARN }
    }).eventId

    @Test
    fun getsAFlowWhole() {
        val flow = assertNotNull(client.getDataIntegrationFlow(GetDataIntegrationFlowRequest { instanceId = "inst-1"; name = "orders-flow" }).flow)
        assertEquals("inst-1", flow.instanceId)
        // Destructuring takes the first two sources and fails if there are fewer.
        val (s3, dataset) = flow.sources!!
        assertEquals(DataIntegrationFlowSourceType.S3, s3.sourceType)
        assertEquals("daily/", s3.s3Source?.prefix)
        assertEquals(DataIntegrationFlowSourceType.Dataset, dataset.sourceType)
        assertEquals("products", dataset.sourceName)
        assertEquals("arn:scn:us-east-1:111122223333:instance/inst-1/namespaces/default/datasets/products", dataset.datasetSource?.datasetIdentifier)
        assertEquals("SELECT o.*, p.name FROM orders o JOIN products p ON o.product_id = p.id", flow.transformation?.sqlTransformation?.query)
        assertEquals(DATASET_ARN, flow.target?.datasetIdentifier)
        val options = flow.target?.options!!
        assertEquals(DataIntegrationFlowLoadType.Replace, options.loadType)
        assertEquals(true, options.dedupeRecords)
        assertEquals(DataIntegrationFlowDedupeStrategyType.FieldPriority, options.dedupeStrategy?.type)
        assertEquals(listOf("updated_at", "id"), options.dedupeStrategy?.fieldPriority?.fields)
        assertEquals(Instant.fromEpochSeconds(1735689600), flow.createdTime)
        // This timestamp keeps a 250_000_000 ns fraction, so a quarter second must survive
        // parsing.
        assertEquals(Instant.fromEpochSeconds(1735776000, 250_000_000), flow.lastModifiedTime)
    }

    @Test
    fun getsADataset() {
        val dataset = client.getDataLakeDataset(GetDataLakeDatasetRequest { instanceId = "inst-1"; namespace = "asc"; name = "outbound_order_line" }).dataset
        assertEquals(DATASET_ARN, dataset?.arn)
        assertEquals("asc", dataset?.namespace)
        assertEquals("Order lines", dataset?.description)
    }

    @Test
    fun getsANamespace() {
        // Uses "inst-2", so the instance id in the reply is checked against a different value than
        // the other tests use.
        val namespace = client.getDataLakeNamespace(GetDataLakeNamespaceRequest { instanceId = "inst-2"; name = "asc" }).namespace
        assertEquals("inst-2", namespace?.instanceId)
        assertEquals("arn:scn:us-east-1:111122223333:instance/inst-2/namespaces/asc", namespace?.arn)
    }

    @Test
    fun sendsAnEvent() {
        // The half-second fraction checks that the sent timestamp comes back exactly.
        val at = Instant.fromEpochSeconds(1767225600, 500_000_000)
        val eventId = send(DataIntegrationEventType.Dataset, at)
        // single() fails unless the listing holds exactly the one event just sent.
        val event = client.listDataIntegrationEvents(ListDataIntegrationEventsRequest { instanceId = "inst-1" }).events!!.single()
        assertEquals(eventId, event.eventId)
        assertEquals(DataIntegrationEventType.Dataset, event.eventType)
        assertEquals("group-1", event.eventGroupId)
        assertEquals(at, event.eventTimestamp)
        assertEquals(DATASET_ARN, event.datasetTargetDetails?.datasetIdentifier)
    }

    @Test
    fun listsEventsOfATypeByPage() {
        // Three Dataset events are sent, then one of a type the enum does not know, as
        // SdkUnknown("FORECAST"). Filtering by Dataset with maxResults 2 should give the first two
        // ids, then the third on the next page and no further token.
        val ids = List(3) { send(DataIntegrationEventType.Dataset) }
        send(DataIntegrationEventType.SdkUnknown("FORECAST"))
        val request = ListDataIntegrationEventsRequest { instanceId = "inst-1"; eventType = DataIntegrationEventType.Dataset; maxResults = 2 }
        val first = client.listDataIntegrationEvents(request)
        assertEquals(ids.take(2), first.events?.map { it.eventId })
        val second = client.listDataIntegrationEvents(ListDataIntegrationEventsRequest {
            instanceId = "inst-1"
            eventType = DataIntegrationEventType.Dataset
            maxResults = 2
            nextToken = first.nextToken
        })
        assertEquals(ids.drop(2), second.events?.map { it.eventId })
        assertNull(second.nextToken)
    }

    @Test
    fun listsExecutionsByPage() {
        val first = client.listDataIntegrationFlowExecutions(ListDataIntegrationFlowExecutionsRequest { instanceId = "inst-1"; flowName = "orders-flow"; maxResults = 2 })
        // The first page of two is split into a succeeded run and a failed one, whose message is
        // checked.
        val (done, failed) = first.flowExecutions!!
        assertEquals(DataIntegrationFlowExecutionStatus.Succeeded, done.status)
        assertEquals("s3://reports/exec-1/", done.outputMetadata?.diagnosticReportsRootS3Uri)
        assertEquals(Instant.fromEpochSeconds(1735862460), done.endTime)
        assertEquals("Source file is empty", failed.message)
        // The second request omits maxResults and sends only the token. One in-progress execution
        // is left, and the null token marks the end.
        val second = client.listDataIntegrationFlowExecutions(ListDataIntegrationFlowExecutionsRequest {
            instanceId = "inst-1"
            flowName = "orders-flow"
            nextToken = first.nextToken
        })
        val running = second.flowExecutions!!.single()
        assertEquals(DataIntegrationFlowExecutionStatus.InProgress, running.status)
        assertEquals(DataIntegrationFlowSourceType.Dataset, running.sourceInfo?.sourceType)
        assertNull(second.nextToken)
    }

    @Test
    fun tagsADataset() {
        // Only a non-null response is checked; the tag body itself is not read back.
        assertNotNull(client.tagResource(TagResourceRequest { resourceArn = DATASET_ARN; tags = mapOf("team" to "planning") }))
    }
}
