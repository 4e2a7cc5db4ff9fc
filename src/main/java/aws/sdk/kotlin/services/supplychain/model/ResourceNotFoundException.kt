/*
 * Exception built only through its Builder, which passes its nullable message to
 * SupplyChainException; correctErrors() returns the builder unchanged before build().
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceNotFoundException private constructor(builder: Builder) : SupplyChainException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
