package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of the service's exceptions; an error code that no subclass names is thrown as this.
 */
public open class SupplyChainException : ServiceException {
    /**
     * Passes a null cause, so only the two-argument form keeps an underlying error.
     */
    public constructor(message: String?) : super(message, null)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
