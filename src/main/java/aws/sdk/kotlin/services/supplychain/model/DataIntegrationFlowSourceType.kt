/*
 * Kind of a flow source: Dataset for "DATASET", S3 for "S3", and SdkUnknown for any other string.
 * fromValue never throws, and the S3 object's value and toString are both "S3".
 */
package aws.sdk.kotlin.services.supplychain.model

public sealed class DataIntegrationFlowSourceType {
    public abstract val value: String

    public object Dataset : DataIntegrationFlowSourceType() {
        override val value: String = "DATASET"

        override fun toString(): String = "Dataset"
    }

    public object S3 : DataIntegrationFlowSourceType() {
        override val value: String = "S3"

        override fun toString(): String = "S3"
    }

    public data class SdkUnknown(override val value: String) : DataIntegrationFlowSourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): DataIntegrationFlowSourceType = when (value) {
            "DATASET" -> Dataset
            "S3" -> S3
            else -> SdkUnknown(value)
        }
    }
}
