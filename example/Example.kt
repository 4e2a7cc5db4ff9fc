/*
 * Runs three calls in order against one client: it sends a dataset event carrying a JSON record,
 * lists the instance's events and prints each one, then fetches a named flow and prints its
 * sources, query, target and dedupe fields. Every nested value is read through ?. chains, so a
 * missing part prints as null rather than throwing.
 */
import aws.sdk.kotlin.services.supplychain.SupplyChainClient
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventDatasetTargetConfiguration
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationEventType
import aws.sdk.kotlin.services.supplychain.model.GetDataIntegrationFlowRequest
import aws.sdk.kotlin.services.supplychain.model.ListDataIntegrationEventsRequest
import aws.sdk.kotlin.services.supplychain.model.SendDataIntegrationEventRequest

/** Sends an event, lists the events and reads a flow from the service at args[0]. */
fun main(args: Array<String>) {
    // args[0] is the base URL of the service; with no argument this throws
    // ArrayIndexOutOfBoundsException.
    val client = SupplyChainClient(args[0])
    val sent = client.sendDataIntegrationEvent(SendDataIntegrationEventRequest {
        instanceId = "inst-1"
        eventType = DataIntegrationEventType.Dataset
        data = """{"order_id": "o-1", "quantity": 3}"""
        datasetTarget = DataIntegrationEventDatasetTargetConfiguration {
            datasetIdentifier = "arn:scn:us-east-1:111122223333:instance/inst-1/namespaces/asc/datasets/outbound_order_line"
        }
    })
    println("Sent event ${sent.eventId}")

    // orEmpty turns a null events list into an empty one, so forEach prints nothing rather than
    // failing.
    val events = client.listDataIntegrationEvents(ListDataIntegrationEventsRequest { instanceId = "inst-1" }).events.orEmpty()
    events.forEach { println("Event ${it.eventId}: ${it.eventType} at ${it.eventTimestamp?.value} into ${it.datasetTargetDetails?.datasetIdentifier}") }

    val flow = client.getDataIntegrationFlow(GetDataIntegrationFlowRequest {
        instanceId = "inst-1"
        name = "orders-flow"
    }).flow
    println("Flow ${flow?.name}: sources ${flow?.sources?.map { it.sourceName }}, query ${flow?.transformation?.sqlTransformation?.query}")
    println("  into ${flow?.target?.datasetIdentifier}, dedupe by ${flow?.target?.options?.dedupeStrategy?.fieldPriority?.fields}")
}
