/*
 * Abstract factory that builds one store from a list of type-argument stores.
 * EmptyArgumentProvider always returns null and equals any other EmptyArgumentProvider, while
 * UnsupportedArgumentProvider always throws NullPointerException.
 */
package unnamed

abstract class ArgumentSerializerProvider {
    abstract fun createSerializer(typeArgumentsSerializers: List<MutableStateStore<*>>): MutableStateStore<*>?

    class EmptyArgumentProvider : ArgumentSerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<MutableStateStore<*>>): MutableStateStore<*>? {
            return null
        }

        override fun equals(other: Any?) = other is EmptyArgumentProvider
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class UnsupportedArgumentProvider : ArgumentSerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<MutableStateStore<*>>): MutableStateStore<*>? {
            throw NullPointerException()
        }
    }
}
