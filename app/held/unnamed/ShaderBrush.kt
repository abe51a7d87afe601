package unnamed

import android.graphics.Shader

/**
 * Brush that always draws with the given [Shader].
 */
public class WrappedShaderBrush(private val shader: Shader) : ShaderBrush2() {
    /**
     * Size is ignored; the same shader instance is returned for every size.
     */
    override fun createShader(size: Size): Shader = shader
}
