/*
 * Checks how deserializeDataIntegrationFlowDocument reads JSON through JsonDeserializer. Unknown
 * members are skipped at any depth, and explicit nulls leave members unset. An unrecognised enum
 * text is kept as SdkUnknown, a null list element makes reading fail, and the source members that
 * the third test leaves out still come back with filler values.
 */
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowLoadType
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSourceType
import aws.sdk.kotlin.services.supplychain.serde.deserializeDataIntegrationFlowDocument
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ReadingRulesTest {
    /**
     * The whole string is the payload, so each test's JSON must be one top-level object.
     * JsonDeserializer's constructor has already moved the parser onto that object's first token.
     */
    private fun readFlow(json: String) = deserializeDataIntegrationFlowDocument(JsonDeserializer(json.toByteArray()))

    @Test
    fun skipsUnknownMembersAndReadsNestedDocumentsInPlace() {
        // Members come out of order, mixed with unknown ones nested several levels deep: arrays
        // inside objects, an empty array inside an array and an empty object. skipValue must
        // consume each unknown value whole for later members such as sourceName, loadType and name
        // to be found.
        val flow = readFlow(
            """{"extra": {"a": [1, {"b": null}], "c": "d"},
                "sources": [{"sourceType": "FTP", "unknown": [[]], "sourceName": "orders", "s3Source": {"bucketName": "b", "more": {}}}],
                "target": {"options": {"dedupeStrategy": {"type": "FIELD_PRIORITY", "fieldPriority": {"fields": ["id"]}}, "loadType": "REPLACE"}, "datasetIdentifier": "ds"},
                "description": null, "name": "flow-1", "createdTime": 2.5, "lastModifiedTime": null}""",
        )
        assertEquals("flow-1", flow.name)
        val source = flow.sources!!.single()
        // FTP is not a source type the enum knows, so the test expects the raw text to be kept as
        // SdkUnknown and reading not to fail.
        assertEquals(DataIntegrationFlowSourceType.SdkUnknown("FTP"), source.sourceType)
        assertEquals("orders", source.sourceName)
        assertEquals("b", source.s3Source?.bucketName)
        assertEquals("ds", flow.target?.datasetIdentifier)
        assertEquals(DataIntegrationFlowLoadType.Replace, flow.target?.options?.loadType)
        assertEquals(listOf("id"), flow.target?.options?.dedupeStrategy?.fieldPriority?.fields)
        // deserializeInstant splits 2.5 into its floor of 2 seconds and the remainder 0.5. Moving
        // that remainder nine places right gives 500000000 nanoseconds.
        assertEquals(Instant.fromEpochSeconds(2, 500_000_000), flow.createdTime)
        // findNextFieldIndex passes over a member whose value is an explicit null, so
        // lastModifiedTime keeps its null default.
        assertNull(flow.lastModifiedTime)
    }

    @Test
    fun nullInsideSourcesFails() {
        // findNextFieldIndex drops only nulls that are object members. A null list element reaches
        // the flow reader, and the test requires that to throw DeserializationException.
        assertFailsWith<DeserializationException> { readFlow("""{"sources": [{"sourceType": "S3", "sourceName": "a"}, null]}""") }
    }

    @Test
    fun missingRequiredMembersAreFilledWhenRead() {
        // Neither the empty source object nor the empty sqlTransformation object carries any
        // member, yet reading succeeds. The next two assertions pin the filler values for an
        // absent source type and an absent name.
        val source = readFlow("""{"sources": [{}], "transformation": {"sqlTransformation": {}}}""").sources!!.single()
        assertEquals(DataIntegrationFlowSourceType.SdkUnknown("no value provided"), source.sourceType)
        assertEquals("", source.sourceName)
    }
}
