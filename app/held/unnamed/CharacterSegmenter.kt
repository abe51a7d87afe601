/*
 * Answers character-boundary queries over a fixed text by delegating to a character BreakIterator
 * whose text is set once, at construction.
 */
package unnamed

import java.text.BreakIterator

class CharacterSegmenter(
    inputText: CharSequence,
) : TextSegmenter() {
    private val iterator = BreakIterator.getCharacterInstance()

    init {
        iterator.text = inputText.toString()
    }

    override fun following(offset: Int): Int = iterator.following(offset)

    override fun preceding(offset: Int): Int = iterator.preceding(offset)
}
