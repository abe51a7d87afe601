/*
 * Supplies dark colors as the primary scope and light colors as secondary.
 */
package unnamed

class ColorSchemePair : DualScopeProvider {
    override val primaryScope: ScopeHandle = ThemeColors3.darkColors
    override val secondaryScope: ScopeHandle = ThemeColors3.lightColors
}
