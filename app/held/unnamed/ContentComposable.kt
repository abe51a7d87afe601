/*
 * Draws a team match-list item from the manager's image URL and name, with insets from the
 * decorator, unless the composer may skip.
 */
package unnamed

import androidx.compose.ui.Modifier

class ContentComposable (val params: MatchTeamLineup.Manager) : TriFunction<ModifierDecorator, Composer, Int, Unit> {

  override fun apply(decorator: ModifierDecorator, composer: Composer, changed: Int) {
    val dirty = if ((changed and 14) == 0) changed or (if (composer.changed(decorator)) 4 else 2) else changed
    // Example: changed=16 with decorator unchanged gives dirty=18; 18 and 91 is 18, so a skipping
    // composer skips.
    if ((dirty and 91) == 18 && composer.skipping) composer.skipToGroupEnd()
    else MatchListItem(MatchListItemState.Team(params.imageUrl, params.name),
    false,
    applyInsets(Modifier, decorator),
    null,
      composer,
      48,
    8)
  }
}
