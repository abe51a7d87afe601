/*
 * Gathers argument, state and index checks that throw with messages built by lenientFormat,
 * helpers that pick kotlinx.serialization serializers for runtime values or type info, and a
 * Compose modifier extension. The index checks call badElementIndex or badPositionIndex only after
 * a bound has failed, so those builders assume the failing case. The serializer helpers recurse:
 * serializerForValue handles collections through commonSerializer, which calls back into
 * serializerForValue for each non-null element.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.zznw
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import java.util.logging.Level
import java.util.logging.Logger

object Preconditions2: ValueProvider2{

    fun checkNotNull(reference: Any?, errorMessage: String?): Unit {
        if (reference == null) throw IllegalArgumentException(errorMessage)
    }

    /**
     * For example, index 5 with size 3 gives "index (5) must be less than size (3)", and index -1
     * gives "index (-1) must not be negative" whatever the size.
     */
    fun badElementIndex(index: Int, size: Int): String {
        return if (index < 0) {
            lenientFormat("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {  // index >= size
            lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        }
    }

    /**
     * desc names the failing value in the message, so checkPositionIndexes can report either
     * "start index" or "end index" through the same builder.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String?): String {
        return if (index < 0) {
            lenientFormat("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {  // index > size
            lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    fun checkArgument(errorMessageTemplate: String?, errorMessageArg: Int, expression: Boolean): Unit {
        if (!expression) throw IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg))
    }

    fun checkArgument(errorMessageTemplate: String?, errorMessageArg: Long, expression: Boolean): Unit {
        if (!expression) throw IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg))
    }

    fun checkArgument(errorMessage: String?, expression: Boolean): Unit {
        if (!expression) throw IllegalArgumentException(errorMessage)
    }

    fun checkArgument(expression: Boolean): Unit {
        if (!expression) throw IllegalArgumentException()
    }

    fun checkArgument(expression: Boolean, errorMessageTemplate: String?, errorMessageArg: Any?): Unit {
        if (!expression) throw IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg))
    }

    fun checkElementIndex(index: Int, size: Int): Unit {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException(badElementIndex(index, size))
    }

    /**
     * A null message becomes the text "null", because Any?.toString() is used.
     */
    fun checkNotNullWithMessage(reference: Any?, errorMessage: Any?): Unit {
        if (reference == null) throw NullPointerException(errorMessage.toString())
    }

    /**
     * Unlike checkElementIndex, the range is inclusive of size, so with size 3 the index 3 passes
     * here but fails the element check.
     */
    fun checkPositionIndex(index: Int, size: Int): Unit {
        if (index !in 0..size) throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int): Unit {
        // The message picks the first failing rule: with size 5, start 6 and end 7 report the
        // start index, while start 2 and end 1 report "end index (1) must not be less than start
        // index (2)".
        if (start !in 0..end || end > size) {
            throw IndexOutOfBoundsException(
                if (start !in 0..size)
                    badPositionIndex(start, size, "start index")
                else if (end !in 0..size)
                    badPositionIndex(end, size, "end index")
                else
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            )
        }
    }

    fun checkState(errorMessage: String?, expression: Boolean): Unit {
        if (!expression) throw IllegalStateException(errorMessage.toString())
    }

    fun checkState(expression: Boolean): Unit {
        if (!expression) throw IllegalStateException()
    }

    fun checkState(expression: Boolean, errorMessageTemplate: String?, errorMessageArg: Any?): Unit {
        if (!expression) throw IllegalStateException(lenientFormat(errorMessageTemplate, errorMessageArg))
    }

    @Suppress("UNCHECKED_CAST")
    private fun commonSerializer(elements: Collection<Any?>, module: SerializersModule): KSerializer<*> {
        val serializers = elements.filterNotNull().map { it.serializerForValue(module) }
        val uniqueSerializers = serializers.distinctBy { it.descriptor.serialName }
        if (uniqueSerializers.size > 1) {
            val serialNames = uniqueSerializers.map { it.descriptor.serialName }
            error("Serializing collections of different element types is not yet supported. " + "Selected serializers: $serialNames")
        }
        val selected = uniqueSerializers.firstOrNull() ?: String.serializer()
        // A serializer that already accepts null is returned as is, so it is never wrapped twice.
        if (selected.descriptor.isNullable) return selected
        val hasNull = elements.any { it == null }
        return if (hasNull) (selected as KSerializer<Any>).nullable else selected
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    fun Any?.serializerForValue(module: SerializersModule): KSerializer<*> {
        return when (this) {
            null -> {
                String.serializer().nullable
            }
            is List<*> -> {
                ListSerializer(commonSerializer(this, module))
            }
            is Array<*> -> {
                firstOrNull()?.serializerForValue(module) ?: ListSerializer(String.serializer())
            }
            is Set<*> -> {
                SetSerializer(commonSerializer(this, module))
            }
            is Map<*, *> -> {
                val keySerializer = commonSerializer(keys, module)
                val valueSerializer = commonSerializer(values, module)
                MapSerializer(keySerializer, valueSerializer)
            }
            else -> {
                // A contextual serializer registered in the module wins over the class's own
                // serializer. The class lookup throws when the class has no serializer.
                module.getContextual(this::class) ?: this::class.serializer()
            }
        }
    }

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    /**
     * When disabled, the receiver is returned unchanged. Otherwise the element is remembered with
     * the five layout inputs as keys, so it is rebuilt only when one of them changes.
     */
    @Composable
    fun Modifier.stateModifier(
        state: LayoutState,
        info: LayoutInfo,
        reverse: Boolean,
        direction: DirectionMode,
        axis: AxisMode,
        enabled: Boolean,
    ): Modifier = if (!enabled) {
        this
    } else {
        val element = remember(state, info, reverse, direction, axis) {
            StateModifierElement(state, info, reverse, direction, axis)
        }
        this.then(element)
    }

    /**
     * Each %s is filled in order, a null template is read as "null", and a %s with no argument
     * left stays in the text. Extra arguments are appended in brackets, so template "a %s" with
     * arguments 1, 2, 3 gives "a 1 [2, 3]".
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val templateString = template.toString()
        // Arguments are replaced in place by their string form, as the caller's array is reused
        @Suppress("UNCHECKED_CAST")
        val arguments = args as Array<Any?>
        for (index in arguments.indices) {
            val arg = arguments[index]
            arguments[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // If toString throws, the argument is shown by class name and identity hash,
                    // and the exception is logged, so formatting a message never fails because of
                    // a bad argument.
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
        // The capacity assumes about 16 characters per argument, to limit how often the builder
        // must grow.
        val builder = StringBuilder(templateString.length + arguments.size * 16)
        var templateStart = 0
        var i = 0
        while (i < arguments.size) {
            val placeholderStart = templateString.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(templateString, templateStart, placeholderStart)
            builder.append(arguments[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(templateString, templateStart, templateString.length)
        if (i < arguments.size) {
            builder.append(" [")
            builder.append(arguments[i])
            for (rest in i + 1 until arguments.size) {
                builder.append(", ")
                builder.append(arguments[rest])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    fun namedKey(name: String): NamedKey {
        return NamedKey(name)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    fun SerializersModule.serializerForTypeInfo(typeInfo: TypeInfo): KSerializer<*> {
        val kotlinType = typeInfo.kotlinType
        if (kotlinType != null) {
            // The full KType is tried only when it has type arguments, such as List<Int>, because
            // the class alone would lose them. Plain types go straight to the contextual and class
            // lookups.
            val serializer = if (kotlinType.arguments.isEmpty()) null else serializerOrNull(kotlinType)
            if (serializer != null) {
                return serializer
            }
        }
        val type = typeInfo.type
        val contextual = getContextual(type)
        val nullableType = typeInfo.kotlinType
        if (contextual != null) {
            // Nullability comes from kotlinType alone, so a TypeInfo without kotlinType always
            // gets a non-null serializer.
            return if (nullableType != null && nullableType.isMarkedNullable) {
                (contextual as KSerializer<Any>).nullable
            } else {
                contextual
            }
        }
        val serializer = type.serializer()
        return if (nullableType != null && nullableType.isMarkedNullable) {
            (serializer as KSerializer<Any>).nullable
        } else {
            serializer
        }
    }

    override fun zza(): Any? = zznw.zzb()
}
