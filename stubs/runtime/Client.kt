// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.client: only what this project calls.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

object IdempotencyTokenProvider {
    fun generateToken(): String = UUID.randomUUID().toString()
}

val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider
