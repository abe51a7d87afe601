/*
 * Looks up a FieldType for a component descriptor and returns it unchanged after two not-null
 * checks.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object SelectionFactory {
    @JvmStatic
    fun createSelection(componentInfo: ComponentInfo, name: String, label: String, type: String): FieldType {
        val fieldType = Types.fieldTypeOf(componentInfo)
        Intrinsics.checkNotNullParameter(name, label)
        Intrinsics.checkNotNullParameter(fieldType, type)
        return fieldType
    }
}
