/*
 * Records one run of a flow: its ids, status and optional message, its start and end times, where
 * its input came from and where its output metadata points. Every property is nullable and copied
 * once from the Builder.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DataIntegrationFlowExecution private constructor(builder: Builder) {
    public val instanceId: String? = builder.instanceId
    public val flowName: String? = builder.flowName
    public val executionId: String? = builder.executionId
    /**
     * A status string outside the known set becomes DataIntegrationFlowExecutionStatus.SdkUnknown
     * when it is built through fromValue. A when over status therefore needs an else or SdkUnknown
     * branch.
     */
    public val status: DataIntegrationFlowExecutionStatus? = builder.status
    public val message: String? = builder.message
    public val startTime: Instant? = builder.startTime
    public val endTime: Instant? = builder.endTime
    public val sourceInfo: DataIntegrationFlowExecutionSourceInfo? = builder.sourceInfo
    public val outputMetadata: DataIntegrationFlowExecutionOutputMetadata? = builder.outputMetadata

    @SdkDsl
    public class Builder {
        public var instanceId: String? = null
        public var flowName: String? = null
        public var executionId: String? = null
        public var status: DataIntegrationFlowExecutionStatus? = null
        public var message: String? = null
        public var startTime: Instant? = null
        public var endTime: Instant? = null
        public var sourceInfo: DataIntegrationFlowExecutionSourceInfo? = null
        public var outputMetadata: DataIntegrationFlowExecutionOutputMetadata? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowExecution = DataIntegrationFlowExecution(this)

        /**
         * There are no required fields, so correction returns the builder untouched.
         */
        internal fun correctErrors(): Builder = this
    }
}
