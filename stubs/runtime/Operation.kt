// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.operation: only what this project calls.
package aws.smithy.kotlin.runtime.operation

/** The state of one call; the client makes a new one for each. */
class ExecutionContext
