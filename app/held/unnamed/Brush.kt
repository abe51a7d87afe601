package unnamed

import kotlin.NoWhenBranchMatchedException

sealed interface Brush {
  /**
   * The alpha of this brush; [Float.NaN] when it has none.
   */
  val alpha: Float

  val ownValue: Long

  /**
   * The underlying brush, or null when there is none.
   */
  val shader: Brush2?

  /**
   * Combines [other] with this brush. A [ShaderBrush] on either side takes precedence; when neither is one,
   * [other] is used unless it is [UnspecifiedBrush].
   */
  operator fun plus(other: Brush): Brush = if (other is ShaderBrush && this is ShaderBrush) {
    // Both sides are shader brushes: the result takes other's shader and other's alpha, with this
    // alpha as the fallback through takeOrElse.
    ShaderBrush(other.ownShader, other.alpha.takeOrElse { this.alpha })
  } else if (other !is ShaderBrush && this is ShaderBrush) {
    this
  } else if (other is ShaderBrush) {
    other
  } else {
    other.orElse { this }
  }

  fun orElse(function: () -> Brush): Brush {
    // function runs only when this equals UnspecifiedBrush; any other brush is returned as is.
    return if (this != UnspecifiedBrush) {
      this
    } else {
      function()
    }
  }

  object BrushFactory {


    // 16L stands for an unspecified color
    fun colorSupplier(color: Long) = if (color == 16L) UnspecifiedBrush else ColorStyle(color)

    /**
     * A null shader gives UnspecifiedBrush. A solid color folds alpha into its color value and no
     * longer keeps the shader.
     */
    fun shaderSupplier(alpha: Float, shader: Brush2?) = when (shader) {
      null -> UnspecifiedBrush
      is SolidColor -> {
        val color = shader.value
        colorSupplier(color.multiplyAlpha(alpha))
      }

      is ShaderBrush2 -> ShaderBrush(shader, alpha)
      else -> throw NoWhenBranchMatchedException()
    }


  }

  /**
   * A [Brush] without a specified value.
   */
  object UnspecifiedBrush : Brush {
    override val alpha
      get() = Float.NaN

    override val ownValue
      get() = Color.Unspecified.value

    override val shader: Brush2?
      get() = null
  }
}
