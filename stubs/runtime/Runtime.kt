// Stand-in for the runtime library's package aws.smithy.kotlin.runtime: only what this project calls.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl

/**
 * Base of the service's exceptions; setAseErrorMetadata records the error code and HTTP status.
 */
open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorCode: String? = null
        internal set
    var statusCode: Int? = null
        internal set
}
