/*
 * Serializes arrays of kClass elements. While decoding, elements collect in an ArrayList builder.
 * toNativeArray turns the builder into an array whose runtime element class comes from kClass. The
 * descriptor wraps the element serializer's descriptor.
 */
package unnamed

import java.util.ArrayList

class ObjectArraySerializer<ElementKlass : Any, Element : ElementKlass?> constructor(val kClass: KClass<ElementKlass>, eSerializer: Serializer<Element>) : AbstractSerializer<Element>(eSerializer) {
    override val descriptor: SerialDescriptor
    override fun createBuilder(): Any? {
        return ArrayList<Any?>()
    }

    override fun builderSize(builder: Any?): Int {
        return (builder as ArrayList<*>).size
    }

    override fun iterator(collection: Any?): Iterator<Any?> {
        return ArrayUtils.iterator(collection as Array<Any?>)
    }

    override fun lengthOf(collection: Any?): Int {
        return (collection as Array<*>).size
    }

    override fun toResult(builder: Any?): Any? {
        return ArrayList(ArrayConversions.asList(builder as Array<Any?>))
    }

    override fun toNativeArray(builder: Any?): Any? {
        // The target array is created reflectively with kClass's Java class and the builder's
        // size. A list of three elements therefore yields a typed array of length three, not an
        // Object array.
        return (builder as ArrayList<*>).toArray(java.lang.reflect.Array.newInstance(CommonExtensions.toJavaClass(kClass), builder.size) as Array<Any?>)
    }

    /**
     * ArrayList.add at index shifts any element already at that position and later ones one place
     * to the right.
     */
    override fun insertElement(index: Int, builder: Any?, element: Any?) {
        (builder as ArrayList<Any?>).add(index, element)
    }

    init {
        descriptor = ArrayTypeInfo(eSerializer.descriptor)
    }
}
