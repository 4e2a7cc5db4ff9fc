/*
 * Holds the dataset returned by the get call in one nullable property; the Builder is internal, so
 * only module code creates it.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataLakeDatasetResponse private constructor(builder: Builder) {
    public val dataset: DataLakeDataset? = builder.dataset

    @SdkDsl
    public class Builder {
        public var dataset: DataLakeDataset? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataLakeDatasetResponse = GetDataLakeDatasetResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
