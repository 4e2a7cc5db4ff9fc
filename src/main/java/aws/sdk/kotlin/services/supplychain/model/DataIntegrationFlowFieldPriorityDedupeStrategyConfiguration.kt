/*
 * Lists the fields whose priority is used for deduplication, and unlike its sibling models it
 * defines value equality. Two instances are equal only when they are the same runtime class and
 * their field lists are equal element by element in order, so ["a","b"] differs from ["b","a"].
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration private constructor(builder: Builder) {
    public val fields: List<String>? = builder.fields

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration = Builder().apply(block).build()
    }

    /**
     * Prints, for example, DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration(fields=[a,
     * b]), or fields=null when the list is unset.
     */
    override fun toString(): String = buildString {
        append("DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration(")
        append("fields=$fields")
        append(")")
    }

    /**
     * Null fields hash to 0, which keeps hashCode consistent with equals, since equals treats two
     * null lists as equal.
     */
    override fun hashCode(): Int = fields?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration

        if (fields != other.fields) return false

        return true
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
