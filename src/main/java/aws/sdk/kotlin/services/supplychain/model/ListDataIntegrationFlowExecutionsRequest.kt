/*
 * Holds the optional inputs of a flow-execution listing call. The instance id, flow name, page
 * size and token are copied from the Builder when the private constructor runs, so a built request
 * never changes after build().
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataIntegrationFlowExecutionsRequest private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val flowName: String? = builder.flowName
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Creates a fresh Builder, applies the caller's block to it and builds at once; fields the
         * block never assigns remain null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListDataIntegrationFlowExecutionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var flowName: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataIntegrationFlowExecutionsRequest = ListDataIntegrationFlowExecutionsRequest(this)
    }
}
