/*
 * Reads a flow transformation object whose only known key, sqlTransformation, is a nested object
 * read by its own deserializer. Other keys are skipped, and the builder is corrected and built
 * once no fields remain.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowTransformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataIntegrationFlowTransformationDocument(deserializer: Deserializer): DataIntegrationFlowTransformation {
    val builder = DataIntegrationFlowTransformation.Builder()
    val SQLTRANSFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sqlTransformation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SQLTRANSFORMATION_DESCRIPTOR)
    }

    // Each pass consumes one key and its value, either through the nested reader or through
    // skipValue, so the loop moves forward and ends when findNextFieldIndex returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // When the key is missing, sqlTransformation stays null in the result.
                SQLTRANSFORMATION_DESCRIPTOR.index -> builder.sqlTransformation = deserializeDataIntegrationFlowSqlTransformationConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
