/*
 * Callback on emoji2 loading that stores the outcome on an EmojiReadiness. One hook stores a
 * failed value, and the other sets the Compose state to true and stores true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class EmojiInitCallback(
    private val state: MutableState<Boolean>,
    private val owner: EmojiReadiness
) : androidx.emoji2.text.d.f() {

    override fun a() {
        owner.loaded = BooleanValueDefaults.failedValue
    }

    override fun b() {
        state.setValue(true)

        owner.loaded = BooleanValue(true)
    }
}
