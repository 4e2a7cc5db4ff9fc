/*
 * Exception made only through its Builder; the builder's nullable message goes to
 * SupplyChainException, and correctErrors() returns the builder untouched.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ThrottlingException private constructor(builder: Builder) : SupplyChainException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder = this
    }
}
