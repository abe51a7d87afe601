/*
 * Helpers for layer alpha, random strings drawn from 64 characters, and font-weight interpolation.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.applyAlpha(alpha: Float): Modifier {
    // At alpha 1 the modifier is returned unchanged and no layer is added.
    return if (alpha != 1f) {
        graphicsLayer(alpha = alpha, clip = true)
    } else {
        this
    }
}
fun randomString(length: Int): String {
    val alphabet = (('A'..'Z') + ('a'..'z') + ('0'..'9') + '_' + '-')

    return (1..length)
        .map { alphabet.random() }
        .joinToString("")
}

/**
 * For example, 400 to 700 at t=0.5 gives 400+150=550, and results are clamped to 1..1000.
 */
fun lerpSize(a: FontWeightSpan, b: FontWeightSpan, t: Float): FontWeightSpan {
    // a + (b - a) * t
    val weight = (a.weight + Math.round((b.weight - a.weight).toDouble() * t).toInt()).coerceIn(1, 1000)
    return FontWeightSpan(weight)
}
