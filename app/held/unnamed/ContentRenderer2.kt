/*
 * Draws the home and away team logos of the held MatchTeams inside the given decorator. It skips
 * this work when the composer reports that nothing relevant changed.
 */
package unnamed

import androidx.compose.runtime.Composer

import kotlin.Unit

class ContentRenderer2(val host: MatchTeams) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun invoke(decorator: ModifierDecorator, composer: Composer, changed: Int) {
        var flags = changed
        if (flags and 0xe == 0) {
            // Records whether decorator changed, but only when the caller left that bit unset.
            flags = flags or if (composer.changed(decorator)) 4 else 2
        }
        if (flags and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TeamLogos(
                decorator,
                this.host.homeTeam.logoUrl,
                this.host.awayTeam.logoUrl,
                composer,
                flags and 0xe,
            )
        }
    }
}
