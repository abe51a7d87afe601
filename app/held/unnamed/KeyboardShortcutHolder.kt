/*
 * Shared key translator whose fallback mapper reads ctrl through CtrlPressedGetter.
 */
package unnamed

internal object KeyboardShortcutHolder {
    val keyEventMapper = KeyEventTranslator(DefaultKeyMapper(CtrlPressedGetter))
}
