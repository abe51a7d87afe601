package unnamed

import androidx.compose.ui.Modifier

/**
 * Fills in defaults for a surface-drawing call and forwards everything to SurfaceBox.draw. Each
 * set bit in defaultsMask replaces one argument. Bits 0 to 5 give the plain Modifier, the theme
 * shape, the theme surface color, a content color derived from that surface, no border and
 * elevation 1. For example, a mask of 5 defaults the modifier and color but keeps shape.
 */
fun Icon(
  modifier: Modifier?,
  shape: CornerShape?,
  color: Long,
  border: BorderSpec?,
  elevation: Float,
  content: ComposableContent,
  composer: ComposerScope,
  changed: Int,
  defaultsMask: Int
) {
  val modifier: Modifier? = if ((defaultsMask and (1 shl 0)) != 0) Modifier else modifier
  val resolvedShape: SurfaceShape? = if ((defaultsMask and (1 shl 1)) != 0) (composer.consume(LazyProvider.lazyInstance) as ShapeTheme).defaultShape else shape
  val surfaceColor = if ((defaultsMask and (1 shl 2)) != 0) (composer.consume(ContentColorKey.localColors) as ColorTheme).surface else color
  // Without the content color bit set, no content color is passed on.
  val contentColor = if ((defaultsMask and (1 shl 3)) != 0) ContentColorKey.contentColorOf(surfaceColor, composer) else 0L
  val borderSpec = if ((defaultsMask and (1 shl 4)) != 0) null else border
  val resolvedElevation = if ((defaultsMask and (1 shl 5)) != 0) 1f else elevation
  // The ORed masks equal 0x3FFFFE, so bits 1 to 21 of changed pass through. Bit 0 and higher bits
  // are dropped; for example, 0x400001 becomes 0.
  SurfaceBox.draw(modifier, resolvedShape, surfaceColor, contentColor, borderSpec, resolvedElevation, content, composer, (changed and 0xE) or (changed and 0x70) or (changed and 0x380) or (changed and 0x1C00) or (changed and 0xE000) or (changed and 0x70000) or (changed and 0x380000), 0)
}
