/*
 * Builds a ServiceQuotaExceededException from an error response, filling its fields from the
 * payload when one is present and building it in either case.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // A null payload skips JSON parsing, so the exception is built without a message.
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        // Runs whether or not a payload was parsed, just before build().
        builder.correctErrors()
        return builder.build()
    }
}
