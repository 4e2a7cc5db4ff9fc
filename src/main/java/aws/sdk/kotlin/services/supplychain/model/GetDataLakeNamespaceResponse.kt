/*
 * Wraps the returned namespace in one nullable property; the Builder is internal, so instances are
 * created inside this module.
 */
package aws.sdk.kotlin.services.supplychain.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataLakeNamespaceResponse private constructor(builder: Builder) {
    public val namespace: DataLakeNamespace? = builder.namespace

    @SdkDsl
    public class Builder {
        public var namespace: DataLakeNamespace? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataLakeNamespaceResponse = GetDataLakeNamespaceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
