package unnamed

import com.apollographql.apollo3.api.CustomScalarType as ComponentInfo

object CommonTypes {
    /**
     * JvmField exposes this as a static field to Java callers.
     */
    @JvmField
    val stringDescriptor: ComponentInfo = ComponentInfo("String", "kotlin.String")
}
