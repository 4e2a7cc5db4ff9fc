/*
 * Wraps the SQL text of a flow transformation. query is required, so build throws
 * IllegalArgumentException if it is null.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowSqlTransformationConfiguration private constructor(builder: Builder) {
    public val query: String = requireNotNull(builder.query) { "A non-null value must be provided for query" }

    @SdkDsl
    public class Builder {
        public var query: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowSqlTransformationConfiguration = DataIntegrationFlowSqlTransformationConfiguration(this)

        /**
         * Replaces a missing query with an empty string so that build does not throw; a query that
         * is already set is kept.
         */
        internal fun correctErrors(): Builder {
            if (query == null) {
                query = ""
            }
            return this
        }
    }
}
