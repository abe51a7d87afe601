/*
 * Puts new annotated text on a text modifier node. It reuses the node's substitution cache when
 * one exists and creates it otherwise, then passes the node to b.P1 and returns true.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.b

/**
 * Atualiza ou cria a substituição de texto e o seu cache de layout
 */
internal class TextLayoutUpdater(
    private val textModifier: b,
) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean {
        with(textModifier) {
            val localCache = this.T
            if (localCache != null) {
                // Equal text skips the update; otherwise the text is replaced and any existing
                // layout gets the node's current parameters.
                if (text != localCache.b()) {
                    localCache.f(text)
                    localCache.a()?.run {
                        this.updateParams(text, E, F, H, I, J, K, L)
                    }
                }
            } else {
                // First substitution: builds a layout cache with the same parameters and density,
                // then stores the entry in T.
                val entry = androidx.compose.foundation.text.modifiers.b.a(w, text)
                val paragraph =
                    TextLayoutCache(text, E, F, H, I, J, K, L)
                paragraph.updateDensity(S1().k)
                entry.d(paragraph)
                this.T = entry
            }
        }

        b.P1(textModifier)

        return true
    }
}
