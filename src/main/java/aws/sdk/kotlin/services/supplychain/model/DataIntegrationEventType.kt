/*
 * Closed set of event kinds with one fallback case. fromValue maps the exact wire string "DATASET"
 * to the Dataset object, and any other string, such as "dataset", to SdkUnknown holding that
 * string verbatim.
 */
package aws.sdk.kotlin.services.supplychain.model

public sealed class DataIntegrationEventType {
    public abstract val value: String

    public object Dataset : DataIntegrationEventType() {
        override val value: String = "DATASET"

        override fun toString(): String = "Dataset"
    }

    public data class SdkUnknown(override val value: String) : DataIntegrationEventType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): DataIntegrationEventType = when (value) {
            "DATASET" -> Dataset
            else -> SdkUnknown(value)
        }
    }
}
