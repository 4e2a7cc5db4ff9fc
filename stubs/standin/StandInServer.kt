// Stand-in for the remote supply-chain data service, for tests and the example: it answers the
// client's seven requests from data.json and from the events and tags it was sent. Not the real service.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.DoubleNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class StandInServer(port: Int, dataFile: File) {
    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private val mapper = ObjectMapper()
    private val data = mapper.readTree(dataFile)
    private val instances = data.flatMap { list -> list.map { it.text("instanceId") } }.toSet()
    /**
     * Sent events and tags live only in this process's memory and are lost on stop, unlike the
     * real service, which stores them.
     */
    private val events = mutableListOf<JsonNode>()
    private val tags = mutableMapOf<String, MutableMap<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/", ::handle)
        start()
    }

    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to route(exchange)
        } catch (e: Failure) {
            e.status to mapOf("code" to e.code, "message" to e.message)
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val segments = listOf(exchange.requestMethod) + exchange.requestURI.rawPath.trim('/').split('/').map(::decode)
        val query = exchange.requestURI.rawQuery?.split('&')?.associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }.orEmpty()
        fun labels(pattern: String): List<String>? {
            val parts = pattern.split(' ', '/')
            if (parts.size != segments.size || parts.indices.any { parts[it] != "*" && parts[it] != segments[it] }) return null
            return parts.indices.filter { parts[it] == "*" }.map { segments[it] }
        }

        labels("GET api/data-integration/instance/*/data-integration-flows/*")?.let { (instance, name) ->
            return mapOf("flow" to find("flows", instance) { it.text("name") == name })
        }
        labels("GET api/datalake/instance/*/namespaces/*/datasets/*")?.let { (instance, namespace, name) ->
            return mapOf("dataset" to find("datasets", instance) { it.text("namespace") == namespace && it.text("name") == name })
        }
        labels("GET api/datalake/instance/*/namespaces/*")?.let { (instance, name) ->
            return mapOf("namespace" to find("namespaces", instance) { it.text("name") == name })
        }
        labels("GET api-data/data-integration/instance/*/data-integration-events")?.let { (instance) ->
            requireInstance(instance)
            val type = query["eventType"]
            return page("events", events.filter { it.text("instanceId") == instance && (type == null || it.text("eventType") == type) }, query)
        }
        labels("POST api-data/data-integration/instance/*/data-integration-events")?.let { (instance) ->
            requireInstance(instance)
            val sent = readBody(exchange)
            if (sent["data"] == null || sent["eventType"] == null) throw Failure(400, "ValidationException", "data and eventType are required")
            val event = mapper.createObjectNode().put("instanceId", instance).put("eventId", UUID.randomUUID().toString())
            event.set<JsonNode>("eventType", sent["eventType"])
            sent["eventGroupId"]?.let { event.set<JsonNode>("eventGroupId", it) }
            event.set<JsonNode>("eventTimestamp", sent["eventTimestamp"] ?: DoubleNode(System.currentTimeMillis() / 1000.0))
            sent["datasetTarget"]?.get("datasetIdentifier")?.let { event.putObject("datasetTargetDetails").set<JsonNode>("datasetIdentifier", it) }
            events.add(event)
            return mapOf("eventId" to event.text("eventId"))
        }
        labels("GET api-data/data-integration/instance/*/data-integration-flows/*/executions")?.let { (instance, flowName) ->
            find("flows", instance) { it.text("name") == flowName }
            return page("flowExecutions", data["executions"].filter { it.text("instanceId") == instance && it.text("flowName") == flowName }, query)
        }
        labels("POST api/tags/*")?.let { (arn) ->
            if (listOf("datasets", "namespaces").none { kind -> data[kind].any { it.text("arn") == arn } }) {
                throw Failure(404, "ResourceNotFoundException", "No dataset or namespace has the arn $arn")
            }
            val sent = readBody(exchange)["tags"]
            if (sent == null || sent.isEmpty) throw Failure(400, "ValidationException", "tags must not be empty")
            tags.getOrPut(arn) { mutableMapOf() }.putAll(sent.fields().asSequence().map { it.key to it.value.asText() })
            return emptyMap<String, String>()
        }
        throw Failure(404, "ResourceNotFoundException", "No route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
    }

    private fun requireInstance(instance: String) {
        if (instance !in instances) throw Failure(404, "ResourceNotFoundException", "No instance $instance")
    }

    private fun find(kind: String, instance: String, match: (JsonNode) -> Boolean): JsonNode {
        requireInstance(instance)
        return data[kind].firstOrNull { it.text("instanceId") == instance && match(it) }
            ?: throw Failure(404, "ResourceNotFoundException", "No such item in $kind of instance $instance")
    }

    /** One page of [items] from the offset in nextToken; a nextToken comes back only while more remain. */
    private fun page(member: String, items: List<JsonNode>, query: Map<String, String>): Map<String, Any> {
        fun number(name: String) = query[name]?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: throw Failure(400, "ValidationException", "$name must be a whole number") }
        val from = number("nextToken") ?: 0
        val max = number("maxResults") ?: items.size
        val result = mutableMapOf<String, Any>(member to items.drop(from).take(max))
        // The token here is the decimal offset of the next item. The real service's nextToken is
        // an opaque string.
        if (from + max < items.size) result["nextToken"] = (from + max).toString()
        return result
    }

    private fun readBody(exchange: HttpExchange): JsonNode = try {
        mapper.readTree(exchange.requestBody)
    } catch (e: IOException) {
        throw Failure(400, "ValidationException", "The body is not JSON")
    }

    private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)

    private fun JsonNode.text(name: String): String? = get(name)?.asText()
}

/** Starts the stand-in: args are the port (0 for any free one) and the data file. */
fun main(args: Array<String>) {
    val server = StandInServer(args[0].toInt(), File(args[1]))
    println("Stand-in service at http://localhost:${server.port}")
}
