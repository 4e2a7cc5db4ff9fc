/*
 * How a flow loads its target, as a sealed type with Incremental and Replace plus SdkUnknown.
 * fromValue maps exactly "INCREMENTAL" and "REPLACE" and wraps any other string, so an unexpected
 * value never throws.
 */
package aws.sdk.kotlin.services.supplychain.model

public sealed class DataIntegrationFlowLoadType {
    public abstract val value: String

    public object Incremental : DataIntegrationFlowLoadType() {
        override val value: String = "INCREMENTAL"

        override fun toString(): String = "Incremental"
    }

    public object Replace : DataIntegrationFlowLoadType() {
        override val value: String = "REPLACE"

        override fun toString(): String = "Replace"
    }

    public data class SdkUnknown(override val value: String) : DataIntegrationFlowLoadType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): DataIntegrationFlowLoadType = when (value) {
            "INCREMENTAL" -> Incremental
            "REPLACE" -> Replace
            else -> SdkUnknown(value)
        }
    }
}
