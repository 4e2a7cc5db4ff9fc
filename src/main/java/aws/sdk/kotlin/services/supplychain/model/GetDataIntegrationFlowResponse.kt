/*
 * Result of fetching a flow. flow is nullable, so callers read it through ?. chains as the example
 * does.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataIntegrationFlowResponse private constructor(builder: Builder) {
    public val flow: DataIntegrationFlow? = builder.flow

    @SdkDsl
    public class Builder {
        public var flow: DataIntegrationFlow? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataIntegrationFlowResponse = GetDataIntegrationFlowResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
