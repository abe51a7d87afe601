/*
 * Holds one shared instance whose loaded value stays null unless d.c() returns true.
 */
package unnamed

import androidx.emoji2.text.d

internal object EmojiCompatHolder {
    val instance = EmojiReadinessEmojiCompatInstance().apply {
        loaded = if (d.c()) checkEmojiReady() else null
    }
}
