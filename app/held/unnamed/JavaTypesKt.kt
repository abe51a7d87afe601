/*
 * Converts Kotlin reflection KTypes into java.lang.reflect.Type values: plain classes,
 * parameterized types, generic arrays, wildcards or type variables. It also renders a Type as a
 * string. KType.toJavaType dispatches on the classifier, and KTypeProjection.toJavaType maps
 * projection variance to wildcards. buildParameterizedType recursively attaches the owner type for
 * inner classes. Type arguments are always converted boxed, while erasedJavaType and
 * resolveJavaType convert the top level unboxed.
 */
package unnamed

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

fun typeToString(type: Type): String =
    when (type) {
        is Class<*> -> {
            if (type.isArray) {
                // For int[][] the sequence is int[][], int[], int, so the base name is int, the
                // count is 3 and two bracket pairs are appended, giving "int[][]".
                val componentType = generateSequence<Type>(type) { (it as? Class<*>)?.componentType }
                val baseName = (componentType.last() as Class<*>).name
                val arrayCount = componentType.count() - 1
                baseName + "[]".repeat(arrayCount)
            } else {
                type.name
            }
        }
        else -> type.toString()
    }

fun KType.toJavaType(boxed: Boolean): Type {
    when (val classifier = classifier) {
        is KTypeParameter -> return TypeVariableImpl(classifier)

        is KClass<*> -> {
            val klass = if (boxed) classifier.javaObjectType else classifier.java
            val arguments = arguments
            if (arguments.isEmpty()) return klass

            if (klass.isArray) {
                val component = klass.componentType
                // Arrays of primitives have no generic element type, so they are returned as their
                // raw class.
                if (component.isPrimitive) return klass

                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
                val (variance, arrayElementType) = projection

                return when (variance) {
                    // Star projections (null variance) and in-projections both fall back to the
                    // raw array class.
                    null, KVariance.IN -> klass
                    KVariance.INVARIANT, KVariance.OUT -> {
                        val elementType = arrayElementType!!.erasedJavaType()
                        // For example, Array<String> stays the String[] class, while an element
                        // such as List<String> yields a GenericArrayType.
                        if (elementType is Class<*>) klass else GenericArrayTypeImpl(elementType)
                    }
                }
            }

            return klass.buildParameterizedType(arguments)
        }

        else -> throw UnsupportedOperationException("Unsupported type classifier: $this")
    }
}

fun KType.erasedJavaType(): Type =
    toJavaType(boxed = false)

fun Class<*>.buildParameterizedType(arguments: List<KTypeProjection>): ParameterizedTypeImpl {
    val owner = declaringClass
    if (owner == null) return ParameterizedTypeImpl(this, null, arguments.map(KTypeProjection::toJavaType))

    // A static nested class gets its declaring class as a raw owner, and all the arguments stay
    // with this class.
    if (Modifier.isStatic(modifiers))
        return ParameterizedTypeImpl(this, owner, arguments.map(KTypeProjection::toJavaType))

    // Arguments beyond this class's own type parameters belong to the enclosing class
    val realArguments = arguments.subList(typeParameters.size, arguments.size)
    val ownerType = owner.buildParameterizedType(realArguments)
    // Example: for Outer<A>.Inner<B> the arguments arrive as [B, A], and Inner has one type
    // parameter. Inner therefore keeps [B], and [A] is passed to Outer.
    return ParameterizedTypeImpl(this, ownerType, arguments.subList(0, typeParameters.size).map(KTypeProjection::toJavaType))
}

fun KType.resolveJavaType(): Type {
    // A KTypeImpl's cached javaType is used when it is non-null, and computed otherwise.
    return if (this is KTypeImpl)
        javaType ?: toJavaType(boxed = false)
    else
        toJavaType(boxed = false)
}

fun KTypeProjection.toJavaType(): Type =
    when (variance) {
        // A star projection maps to the shared STAR wildcard. Every other variance converts its
        // type boxed, so List<Int> yields an Integer argument.
        null -> WildcardTypeImpl.STAR
        KVariance.INVARIANT -> type!!.toJavaType(true)
        KVariance.IN -> WildcardTypeImpl(null, type!!.toJavaType(true))
        KVariance.OUT -> WildcardTypeImpl(type!!.toJavaType(true), null)
    }
