/*
 * Represents an array type whose component is elementType. equals accepts any GenericArrayType
 * with an equal component, and the name is the element's string followed by [].
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
  private val elementType: Type,
) : GenericArrayType, Type {
  override fun getGenericComponentType(): Type = elementType

  override fun equals(other: Any?): Boolean =
    (other is GenericArrayType && (elementType == other.genericComponentType))

  override fun getTypeName(): String =
    "${elementType.typeToString()}[]"

  override fun hashCode(): Int = elementType.hashCode()

  override fun toString(): String {
    return typeName
  }
}
