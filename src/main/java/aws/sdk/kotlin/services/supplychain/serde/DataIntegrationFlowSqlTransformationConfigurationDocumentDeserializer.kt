/*
 * Reads a JSON object with one string key, query, into a
 * DataIntegrationFlowSqlTransformationConfiguration through its builder. Any other key is skipped,
 * and the loop stops when no fields remain.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSqlTransformationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowSqlTransformationConfigurationDocument(deserializer: Deserializer): DataIntegrationFlowSqlTransformationConfiguration {
    val builder = DataIntegrationFlowSqlTransformationConfiguration.Builder()
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("query"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If query appears twice, the later string replaces the earlier one.
                QUERY_DESCRIPTOR.index -> builder.query = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An object without query leaves builder.query unassigned here before correctErrors() and
    // build().
    return builder.correctErrors().build()
}
