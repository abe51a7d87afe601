package unnamed

import android.graphics.Shader

/**
 * A [Brush] that uses [createShader] to create a shader for a size and caches it
 * until the size changes; the shader is then applied on to the paint.
 */
abstract class ShaderBrush : Brush() {
    private var cachedShader: Shader? = null
    private var cachedSize = Size.Unspecified

    override fun applyTo(alpha: Float, size: Size, p: Paint) {
        // The shader is rebuilt only when none is cached or the size changed; otherwise the cached
        // one is reused.
        val shader = if (cachedShader == null || size != cachedSize) {
            val shader = if (size.isUnspecified) {
                null
            } else {
                createShader(size)
            }
            cachedShader = shader
            // An unspecified size caches no shader, so the next call with a real size builds one.
            cachedSize = if (shader == null) Size.Unspecified else size
            shader
        } else {
            cachedShader
        }
        p.apply {
            // Each paint property is written only when it differs from the current value.
            if (this.color != Color.Black) {
                color = Color.Black
            }

            if (this.shader != shader) {
                this.shader = shader
            }

            if (this.alpha != alpha) {
                this.alpha = alpha
            }
        }
    }

    /**
     * Creates the [Shader] for the given size.
     */
    abstract fun createShader(size: Size): Shader
}
