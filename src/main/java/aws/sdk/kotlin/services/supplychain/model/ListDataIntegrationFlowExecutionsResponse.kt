/*
 * Holds a page of flow executions plus a nullable nextToken read from a listing reply. Instances
 * come only from the internal Builder, and its correctErrors() step returns the builder as it is,
 * without filling any field.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataIntegrationFlowExecutionsResponse private constructor(builder: Builder) {
    public val flowExecutions: List<DataIntegrationFlowExecution>? = builder.flowExecutions
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var flowExecutions: List<DataIntegrationFlowExecution>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataIntegrationFlowExecutionsResponse = ListDataIntegrationFlowExecutionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
