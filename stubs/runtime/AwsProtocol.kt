// Stand-in for the runtime library's package aws.smithy.kotlin.runtime.awsprotocol: only what this project calls.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

class ErrorDetails(val code: String?, val message: String?)

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload ?: ByteArray(0)))

fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    /**
     * Only the code and status are kept here. The runtime's version also records the error message
     * and the request id.
     */
    exception.errorCode = errorDetails?.code
    exception.statusCode = response.status.value
}
