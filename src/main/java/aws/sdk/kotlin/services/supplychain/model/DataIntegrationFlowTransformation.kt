/*
 * Wraps the optional SQL transformation of a flow. When sqlTransformation is null the flow carries
 * no query, and the example's chained read then prints null.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowTransformation private constructor(builder: Builder) {
    public val sqlTransformation: DataIntegrationFlowSqlTransformationConfiguration? = builder.sqlTransformation

    @SdkDsl
    public class Builder {
        public var sqlTransformation: DataIntegrationFlowSqlTransformationConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowTransformation = DataIntegrationFlowTransformation(this)

        internal fun correctErrors(): Builder = this
    }
}
