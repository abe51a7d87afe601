/*
 * Holds a class reference with its reflection Type and optional ActionItem.
 */
package unnamed

import java.lang.reflect.Type

data class TypeInfo(
    val type: KClass2<*>,
    val reifiedType: Type,
    val kotlinType: ActionItem?,
)
