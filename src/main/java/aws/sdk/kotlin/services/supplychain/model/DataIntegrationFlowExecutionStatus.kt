/*
 * Execution state as a sealed type: three known objects plus SdkUnknown for anything else. value
 * is the wire string and toString is the Kotlin name, so Failed has the value "FAILED" but prints
 * "Failed". fromValue matches case-sensitively, so "failed" becomes SdkUnknown("failed"). Being a
 * data class, that SdkUnknown equals any other SdkUnknown with the same value.
 */
package aws.sdk.kotlin.services.supplychain.model

public sealed class DataIntegrationFlowExecutionStatus {
    public abstract val value: String

    public object Failed : DataIntegrationFlowExecutionStatus() {
        override val value: String = "FAILED"

        override fun toString(): String = "Failed"
    }

    public object InProgress : DataIntegrationFlowExecutionStatus() {
        override val value: String = "IN_PROGRESS"

        override fun toString(): String = "InProgress"
    }

    public object Succeeded : DataIntegrationFlowExecutionStatus() {
        override val value: String = "SUCCEEDED"

        override fun toString(): String = "Succeeded"
    }

    public data class SdkUnknown(override val value: String) : DataIntegrationFlowExecutionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): DataIntegrationFlowExecutionStatus = when (value) {
            "FAILED" -> Failed
            "IN_PROGRESS" -> InProgress
            "SUCCEEDED" -> Succeeded
            else -> SdkUnknown(value)
        }
    }
}
