/*
 * Composable body that decides once per change of items whether any entry is an
 * ErrorState.Failure. It passes that flag, with the decorator, to ErrorContentBody inside
 * SportsPageSurface. The Boolean is kept in the composer's remembered slot, so it is recomputed
 * only when items changes.
 */
package unnamed

class AnyErrorContent(private val items: ImmutableList<out ErrorState>): TriFunction<ModifierDecorator, Composer, Int, Unit> {

    override fun apply(decorator: ModifierDecorator, composer: Composer, i: Int) {
        val c = composer
        val z: Boolean
        // The change flags from i are merged with the composer's own check of decorator, so the
        // skip test below can rely on them.
        val changed = if ((i and 14) == 0) {
            i or (if (c.changed(decorator)) 4 else 2)
        } else i
        // The body is skipped only when the flags match the skip pattern and the composer reports
        // that it is skipping.
        if ((changed and 91) == 18 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            c.startReplaceGroup(220251228)
            val items = this.items
            val ch = c.changed(items)
            var current = c.rememberedValue()
            // The cached value is recomputed when items changed or nothing has been remembered
            // yet. For example, [Failure, other] gives false, and an empty list gives true,
            // because none is true on empty.
            if (ch || current === Composer.Empty) {
                current = items.none { it is ErrorState.Failure }
                c.updateRememberedValue(current)
            }
            z = current as Boolean
            c.endReplaceGroup()
            SurfaceComposables.SportsPageSurface(false, ComposableLambdas.rememberComposableLambda(-992211929, ErrorContentBody(decorator, z), c), c, 48, 1)
        }
    }
}
