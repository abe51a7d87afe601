package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Whether the screen is shown as an overlay; false unless provided. The structural policy treats
 * equal values as unchanged.
 */
val SerializerHolder2 = compositionLocalOf(
    policy = structuralEqualityPolicy()
) { false }
