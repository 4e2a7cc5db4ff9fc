/*
 * Exception that can only be made through its Builder; build() passes the builder's nullable
 * message up to SupplyChainException, and correctErrors() returns the same builder unchanged.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternalServerException private constructor(builder: Builder) : SupplyChainException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder = this
    }
}
