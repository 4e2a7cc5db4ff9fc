/*
 * Maps the service's string for a dedupe strategy type to a sealed type: a known string gives a
 * singleton object, and any other string is kept in SdkUnknown rather than rejected.
 */
package aws.sdk.kotlin.services.supplychain.model

/**
 * The type of deduplication strategy to apply.
 */
public sealed class DataIntegrationFlowDedupeStrategyType {
    public abstract val value: kotlin.String

    public object FieldPriority : DataIntegrationFlowDedupeStrategyType() {
        override val value: String = "FIELD_PRIORITY"

        override fun toString(): String = "FieldPriority"
    }

    /**
     * Being a data class, two SdkUnknown instances holding the same value are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact and case-sensitive, so "field_priority" becomes
         * SdkUnknown("field_priority").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType = when (value) {
            "FIELD_PRIORITY" -> aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType.FieldPriority
            else -> aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType.SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType> = values

        /**
         * Holds only the known objects and never SdkUnknown; the list is built once, on the first
         * call to values().
         */
        private val values: List<aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType> by lazy {
            listOf(
                FieldPriority,
            )
        }
    }
}
