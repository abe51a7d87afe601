package unnamed

import androidx.compose.ui.unit.IntSize

/** A layout size (width and height packed in one Long) under the name the app's files give it. */
typealias SlideScope = IntSize

fun SlideScope(width: Int, height: Int): IntSize = IntSize(width, height)

/** The size from its packed form: width in the high 32 bits, height in the low ones. */
fun SlideScope(packedValue: Long): IntSize = IntSize((packedValue shr 32).toInt(), packedValue.toInt())

fun IntSize.Companion.areEqual(first: IntSize, second: IntSize): Boolean = first == second

fun IntSize.Companion.areEqual(first: Long, second: Long): Boolean = first == second
