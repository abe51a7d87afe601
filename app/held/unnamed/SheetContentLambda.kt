package unnamed

/**
 * Composable lambda body for the sheet; the modifier argument t is never used.
 */
class SheetContentLambda(
  val `$categoryName`: String,
  val `$isFavorited`: ValueState<Boolean>,
  val `$onFavouriteToggled`: () -> Unit,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
  override fun apply(
    t: ModifierDecorator,
    u: Composer,
    int: Int,
  ) {
    // Nothing changed and the composer may skip: jump to the end of the group.
    if ((int and 0x51) == 16 && u.canSkip()) {
      u.skipToGroupEnd()
    } else {
      // Passing 0 tells the callee no parameter is known unchanged.
      FavouriteComposables.FavouriteSection(`$categoryName`, `$isFavorited`, `$onFavouriteToggled`, u, 0)
    }
  }
}
