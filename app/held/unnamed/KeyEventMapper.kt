/*
 * Maps arrow keys pressed with Alt, or with Shift and Alt, to integer codes, and hands every other
 * event to the shared fallback mapper.
 */
package unnamed

import android.view.KeyEvent

object KeyEventMapper {

    val keyMapper: KeyEventMapping = object : KeyEventMapping() {
        override fun map(event: KeyEvent): Int {
            // Shift+Alt is checked first because Alt alone would also match it. For example,
            // Shift+Alt+left gives 41, while Alt+left gives 9.
            return if (event.isShiftPressed && event.isAltPressed) {
                when (KeyCodes.toKey(event.keyCode)) {
                    LongConstants.leftKey -> 41
                    LongConstants.rightKey -> 42
                    LongConstants.upKey -> 33
                    LongConstants.downKey -> 34
                    else -> 0
                }
            } else if (event.isAltPressed) {
                when (KeyCodes.toKey(event.keyCode)) {
                    LongConstants.leftKey -> 9
                    LongConstants.rightKey -> 10
                    LongConstants.upKey -> 15
                    LongConstants.downKey -> 16
                    else -> 0
                }
            } else {
                // Zero means no match, so any unmapped key or modifier combination falls through
                // to KeyboardShortcutHolder.keyEventMapper.
                0
            }.takeUnless { it == 0 } ?: KeyboardShortcutHolder.keyEventMapper.map(event)
        }
    }
}
