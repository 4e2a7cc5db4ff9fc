package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration private constructor(builder: Builder) {
    public val fields: List<String>? = builder.fields

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var fields: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration = DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
