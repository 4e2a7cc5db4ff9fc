/*
 * Holds one nullable string, the root S3 URI under which a run's diagnostic reports are placed,
 * set through an internal Builder.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataIntegrationFlowExecutionOutputMetadata private constructor(builder: Builder) {
    public val diagnosticReportsRootS3Uri: String? = builder.diagnosticReportsRootS3Uri

    @SdkDsl
    public class Builder {
        public var diagnosticReportsRootS3Uri: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataIntegrationFlowExecutionOutputMetadata = DataIntegrationFlowExecutionOutputMetadata(this)

        internal fun correctErrors(): Builder = this
    }
}
