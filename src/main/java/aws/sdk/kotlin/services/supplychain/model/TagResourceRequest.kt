/*
 * Holds a nullable resource ARN and a nullable map of string tags, both taken from the Builder at
 * construction. invoke applies a caller block to a fresh Builder and then builds the request from
 * it.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)
    }
}
