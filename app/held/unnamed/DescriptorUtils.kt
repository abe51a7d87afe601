package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.collections.emptyList

/**
 * Finds a [TypeKey] key of this [TypeDescriptor] recursively
 * 1. for [ContextualDescriptor], returns its key
 * 2. for [NullableDescriptor], finds a key for its original descriptor
 * 3. for anything else, returns `null`
 */
fun TypeDescriptor.findKey(): TypeKey<*>? {
    // Recursion peels any number of nested nullable wrappers until a contextual key or something
    // else is found.
    return when (this) {
        is ContextualDescriptor -> this.kClass
        is NullableDescriptor -> this.original.findKey()
        else -> null
    }
}

/**
 * Resolves the <strong>contextual</strong> serializer for the given [descriptor].
 * 1. Checks if the descriptor is or wraps a contextual, returning null otherwise
 * 2. Obtains a generic <strong>contextual</strong> serializer for the contextual key
 * 3. Unwraps generic serializer into a resolved descriptor
 */
fun CallerContext.resolveDescriptor(descriptor: TypeDescriptor): TypeDescriptor? {
    // Descriptors without a contextual key return null before any lookup.
    val key = descriptor.findKey() ?: return null
    // Looked up with no type-argument serializers; a null result from contextual gives null here.
    return this.contextual(key, emptyList())?.descriptor
}

/**
 * Rotates the content by [degrees] around the Z axis; leaves the modifier unchanged for 0.
 */
fun Modifier.rotate(degrees: Float): Modifier =
    if (degrees != 0f) graphicsLayer(rotationZ = degrees) else this
