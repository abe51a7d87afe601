/*
 * Translates Android key events into integer command codes by testing modifier combinations in a
 * fixed order, and falls back to a delegate mapper when no combination matches. The outer when
 * tests ctrl+shift first, then ctrl alone, then shift, then alt. Each branch converts the raw key
 * code through KeyCodeConverter and compares it with KeyCodeMapper constants.
 */
package unnamed

import android.view.KeyEvent

/**
 * A [KeyMapper] that maps some ctrl, shift and alt key combinations itself and hands every other event to its
 * delegate.
 */
internal class KeyEventTranslator(delegate: DefaultKeyMapper) : KeyMapper {

    private val delegate: KeyMapper = delegate

    override fun mapKeyEvent(event: KeyEvent): Int =
        when {
            // Tested first because both flags also pass the later single-modifier checks;
            // ctrl+shift with the backslash key gives 36, not the ctrl-only 3.
            event.isShiftPressed && event.isCtrlPressed -> {
                val keyCode = KeyCodeConverter.toCode(event.keyCode)
                when {
                    keyCode.codesEqual(KeyCodeMapper.APOSTROPHE) ->
                        35
                    keyCode.codesEqual(KeyCodeMapper.BACKSLASH) ->
                        36
                    keyCode.codesEqual(KeyCodeMapper.RIGHT_PAREN) ->
                        38
                    keyCode.codesEqual(KeyCodeMapper.LEFT_PAREN) ->
                        37
                    else -> null
                }
            }
            // When ctrl is held with none of these keys, the result is null and the event goes to
            // the delegate; it never falls through to the shift or alt tables.
            event.isCtrlPressed -> {
                val keyCode = KeyCodeConverter.toCode(event.keyCode)
                when {
                    keyCode.codesEqual(KeyCodeMapper.APOSTROPHE) ->
                        4
                    keyCode.codesEqual(KeyCodeMapper.BACKSLASH) ->
                        3
                    keyCode.codesEqual(KeyCodeMapper.RIGHT_PAREN) ->
                        6
                    keyCode.codesEqual(KeyCodeMapper.LEFT_PAREN) ->
                        5
                    keyCode.codesEqual(KeyCodeMapper.A) ->
                        20
                    keyCode.codesEqual(KeyCodeMapper.DEL) ->
                        23
                    keyCode.codesEqual(KeyCodeMapper.FORWARD_DEL) ->
                        22
                    keyCode.codesEqual(KeyCodeMapper.I) ->
                        43
                    else -> null
                }
            }
            event.isShiftPressed -> {
                val keyCode = KeyCodeConverter.toCode(event.keyCode)
                when {
                    keyCode.codesEqual(KeyCodeMapper.LEFT_BRACKET) ->
                        41
                    keyCode.codesEqual(KeyCodeMapper.RIGHT_BRACKET) ->
                        42
                    else -> null
                }
            }
            // Alt is tested last, so alt pressed together with ctrl or shift is handled by an
            // earlier branch or the delegate.
            event.isAltPressed -> {
                val keyCode = KeyCodeConverter.toCode(event.keyCode)
                when {
                    keyCode.codesEqual(KeyCodeMapper.FORWARD_DEL) ->
                        24
                    keyCode.codesEqual(KeyCodeMapper.DEL) ->
                        25
                    else -> null
                }
            }
            else -> null
        } ?: delegate.mapKeyEvent(event)
}
