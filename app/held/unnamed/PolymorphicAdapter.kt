/*
 * Serializes objects with an extra type-name property, and on deserialization reads that property
 * back to choose the concrete class. Both directions fetch the codec from the context's owner. The
 * property key comes from getLoaderName in both, so the writer and the reader must share the same
 * resolver.
 */
package unnamed

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PolymorphicAdapter<T : Any>(
  nameResolver: GsonTypeMapping,
) : nv8<T>,
    qt8<T> {
  val nameResolver: ClassNameResolver = nameResolver

  override fun a(
    src: T,
    context: k3g.a,
  ): qu8 {
    val sourceClass =
      try {
        Class.forName(src.javaClass.name)
      } catch (e: ClassNotFoundException) {
        throw JsonParseException(e)
      }

    // The object is first written into a tree, so the type property can be added to the resulting
    // object element before it is returned.
    val codec: zw7 = context.owner.c

    val treeWriter = dw8()

    codec.m(src, sourceClass, treeWriter)

    val objectElement: qu8 = treeWriter.u0().e()
    val sourceTypeName = nameResolver.toClassName(src.javaClass)
    val jsonPrimitive: rt8 = if (sourceTypeName == null) nu8.a else cv8(sourceTypeName)
    // A class the resolver cannot name is written with nu8.a in place of a name.
    objectElement.a.put(nameResolver.getLoaderName(), jsonPrimitive)
    return objectElement
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(
    json: rt8,
    typeOfT: Type,
    context: ot8,
  ): T {
    val jo = json as qu8
    val nameKey = nameResolver.getLoaderName()
    // Objects lacking the type key fail here with IllegalStateException rather than
    // JsonParseException.
    check(jo.a.containsKey(nameKey)) {
      "Json object $jo does not contain expected $nameKey property. Without the $nameKey property, it is unknown how to deserialize this object."
    }

    val typeName = jo.j(nameKey).f()
    val targetClass = nameResolver.findClass(typeName)
    val resolvedClass =
      try {
        Class.forName(targetClass.name)
      } catch (e: ClassNotFoundException) {
        throw JsonParseException(e)
      }

    val codec: zw7 = (context as k3g.a).owner.c

    // The codec is given the resolved concrete class, not typeOfT, so the stored name alone picks
    // the result type.
    return codec.b(jo, TypeToken.get(resolvedClass)) as T
  }
}
