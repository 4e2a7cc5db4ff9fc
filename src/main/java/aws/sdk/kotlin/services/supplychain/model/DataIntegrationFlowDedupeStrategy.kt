package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * Defines a deduplication strategy for a data integration flow in AWS Supply Chain, used to remove duplicate records
 * based on specified criteria. The strategy determines how duplicates are identified and resolved.
 */
public class DataIntegrationFlowDedupeStrategy private constructor(builder: Builder) {
    /**
     * Configures the field-based priority strategy for deduplication, specifying fields and ordering for identifying duplicates.
     */
    public val fieldPriority: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration? = builder.fieldPriority
    /**
     * The type of deduplication strategy to apply.
     */
    public val type: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        /**
         * Throws IllegalArgumentException from the constructor if the block leaves type null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DataIntegrationFlowDedupeStrategy(")
        append("fieldPriority=$fieldPriority,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        // A null fieldPriority hashes as 0; both fields feed the hash, matching equals.
        var result = fieldPriority?.hashCode() ?: 0
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DataIntegrationFlowDedupeStrategy

        if (fieldPriority != other.fieldPriority) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Starts from this instance's values, so with the default empty block the copy equals the
     * original and cannot fail the type check.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DataIntegrationFlowDedupeStrategy = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Configures the field-based priority strategy for deduplication, specifying fields and ordering for identifying duplicates.
         */
        public var fieldPriority: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration? = null
        /**
         * The type of deduplication strategy to apply.
         */
        public var type: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType? = null

        // Published so the public inline copy can call these builder members from outside the
        // module.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategy) : this() {
            this.fieldPriority = x.fieldPriority
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): DataIntegrationFlowDedupeStrategy = DataIntegrationFlowDedupeStrategy(this)

        /**
         * Configures the field-based priority strategy for deduplication, specifying fields and ordering for identifying duplicates.
         */
        public fun fieldPriority(block: aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration.Builder.() -> Unit) {
            // Replaces any earlier fieldPriority with a freshly built value; fields set before are
            // not merged.
            this.fieldPriority = aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration.invoke(block)
        }

        // Fills a missing type with SdkUnknown so that build() passes its non-null check instead
        // of throwing; a null fieldPriority stays null because it is optional.
        internal fun correctErrors(): Builder {
            if (type == null) {
                type = aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType.SdkUnknown("no value provided")
            }
            return this
        }
    }
}
