/*
 * A text span that paints text with a shader from a brush. setColor replaces the packed value in a
 * state object with structural equality. A derivedStateOf then rebuilds the shader only when that
 * value really changes, and updateDrawState applies it.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ShaderTextSpan(
    private val brush: ShaderBrush2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    // Both packed halves are NaN: no value set yet
    private val colorState = mutableStateOf(
        Offset2(9205357640488583168L),
        structuralEqualityPolicy()
    )

    fun setColor(
        packedColor: Long
    ) {
        colorState.value = Offset2(packedColor)
    }

    private val shader = derivedStateOf {
        val colorVal = colorState.value
        // A shader is built only when the value is neither the initial sentinel nor unspecified;
        // otherwise the paint gets a null shader.
        if (colorVal.packedValue != 9205357640488583168L && !colorVal.isUnspecified) brush.createShader(
            colorVal.packedValue
        ) else null
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Alpha is clamped before the shader is set on the paint.
        textPaint.setAlphaClamped(alpha)
        textPaint.shader = shader.value
    }
}
