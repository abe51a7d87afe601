package unnamed

import androidx.compose.runtime.Immutable

/** Keyboard modifier state used by pointer events, packed into an [Int]. */
@Immutable
@JvmInline
value class PointerKeyboardModifiers(private val packedValue: Int)
