/*
 * Resolves a font through the owner with the request's first component set to null, while keeping
 * weight, style, synthesis and cache key, and returns the resolved value.
 */
package unnamed

internal class CopyAndMapState(
  val owner: CachingFontLoader,
) : (TypefaceRequest) -> Any? {
  override fun invoke(request: TypefaceRequest): Any? {
    // Same request with its first component cleared.
    val resolved = TypefaceRequest(
      null,
      fontWeight = request.fontWeight,
      fontStyle = request.fontStyle,
      fontSynthesis = request.fontSynthesis,
      resourceLoaderCacheKey = request.resourceLoaderCacheKey,
    )
    return owner.resolveFont(resolved).value
  }
}
