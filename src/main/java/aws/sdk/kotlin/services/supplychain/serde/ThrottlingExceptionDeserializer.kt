/*
 * Builds a ThrottlingException carrying only the message from the error body, read by the shared
 * message reader. The status code comes from the metadata its caller sets afterwards.
 */
package aws.sdk.kotlin.services.supplychain.serde

import aws.sdk.kotlin.services.supplychain.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        if (payload != null) {
            builder.message = deserializeExceptionMessage(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
