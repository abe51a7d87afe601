/*
 * Abstraction over paint state: color as a Long, alpha and stroke sizes as Floats, and cap, join,
 * style, blend mode and filter quality as Int codes. getPaint returns the android.graphics.Paint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

interface PaintProperties {
    fun setStrokeCap(strokeCap: Int)

    fun setPathEffect(pathEffect: PathEffect2?)

    fun setAlpha(alpha: Float)

    fun setColor(color: Long)

    fun getPaint(): Paint

    fun setShader(shader: Shader?)

    fun setStrokeWidth(strokeWidth: Float)

    fun setColorFilter(colorFilter: ColorFilter2?)

    fun getAlpha(): Float

    fun getColor(): Long

    fun getShader(): Shader?

    fun getColorFilter(): ColorFilter2?

    fun setFilterQuality(filterQuality: Int)

    fun getFilterQuality(): Int

    fun setStrokeJoin(strokeJoin: Int)

    fun setStyle(style: Int)

    fun setBlendMode(blendMode: Int)

    fun getBlendMode(): Int

    fun setStrokeMiter(strokeMiter: Float)
}
