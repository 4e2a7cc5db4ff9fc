/*
 * Writes a DataIntegrationFlowSqlTransformationConfiguration as a JSON object, with its query
 * under the same key its deserializer reads.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowSqlTransformationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataIntegrationFlowSqlTransformationConfigurationDocument(serializer: Serializer, input: DataIntegrationFlowSqlTransformationConfiguration) {
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("query"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // query is written on every call, with no null check like the one guarding the optional
        // fields in the source serializer.
        field(QUERY_DESCRIPTOR, input.query)
    }
}
