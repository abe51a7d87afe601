/*
 * Reports emoji2 readiness as a value provider. If emoji2 is already loaded, it returns true at
 * once. Otherwise it returns a Compose state starting at false, which a registered
 * EmojiInitCallback later sets to true.
 */
package unnamed

class EmojiReadiness {
    /**
     * Written only by EmojiInitCallback; stays null until a registered callback fires.
     */
    var loaded: ValueProvider5<Boolean>? = null

    fun checkEmojiReady(): ValueProvider5<Boolean> {
        val emojiCompat = androidx.emoji2.text.d.a()
        val loadState = emojiCompat.b()
        // Only a load state of 1 gives an immediate true. Any other state registers a callback.
        val ready = if (loadState == 1) {
            BooleanValue(true)
        } else {
            val isReady = StateFactory3.createState(false, StructuralEquality)

            emojiCompat.h(EmojiInitCallback(isReady, this))

            isReady
        }
        return ready
    }
}
