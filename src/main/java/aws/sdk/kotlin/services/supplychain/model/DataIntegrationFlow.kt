/*
 * Describes one integration flow: its sources, optional SQL transformation, target dataset and
 * timestamps. All are nullable and fixed at construction from a Builder that only module code can
 * create. Nested objects and the sources list are held by reference exactly as the Builder had
 * them, with no validation here.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DataIntegrationFlow private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val name: String? = builder.name
    public val sources: List<DataIntegrationFlowSource>? = builder.sources
    public val transformation: DataIntegrationFlowTransformation? = builder.transformation
    public val target: DataIntegrationFlowTarget? = builder.target
    public val createdTime: Instant? = builder.createdTime
    public val lastModifiedTime: Instant? = builder.lastModifiedTime

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var name: String? = null
        public var sources: List<DataIntegrationFlowSource>? = null
        public var transformation: DataIntegrationFlowTransformation? = null
        public var target: DataIntegrationFlowTarget? = null
        public var createdTime: Instant? = null
        public var lastModifiedTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlow = DataIntegrationFlow(this)

        /**
         * The required fields live in nested types, so this level has none to correct.
         */
        internal fun correctErrors(): Builder = this
    }
}
