/*
 * Response that carries no data; an instance is made only through the internal Builder, whose
 * correctErrors() returns the builder unchanged.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
