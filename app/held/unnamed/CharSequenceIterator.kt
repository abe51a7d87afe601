/*
 * Steps through a CharSequence from index 0 up to, but not including, end, using the
 * java.text.CharacterIterator protocol. Every move works on one cursor, position, which stays
 * between 0 and end; position equal to end means the iterator is past the last character.
 */
package unnamed

import java.text.CharacterIterator

class CharSequenceIterator(
    private val end: Int,
    private val text: CharSequence
) : CharacterIterator {
    private val begin = 0
    private var position = 0

    /**
     * The copy gets its own position but shares the same text.
     */
    override fun clone(): Any = try {
        super.clone()
    } catch (e: CloneNotSupportedException) {
        throw InternalError()
    }

    /**
     * The past-the-end slot returns DONE instead of reading text, so text is never indexed at end.
     */
    override fun current(): Char = if (position == end) DONE else text[position]

    override fun first(): Char {
        position = begin
        return current()
    }

    override fun getBeginIndex() = begin

    override fun getEndIndex() = end

    override fun getIndex() = position

    /**
     * An empty range (end 0) leaves the cursor at end and returns DONE; otherwise it lands on end
     * - 1.
     */
    override fun last(): Char {
        if (begin == end) {
            position = end
            return DONE
        }
        position = end - 1
        return text[position]
    }

    override fun next(): Char {
        // The cursor moves before the check and is clamped at end: with end 3 and position 2, next
        // gives DONE and leaves position at 3.
        if (++position >= end) {
            position = end
            return DONE
        }
        return text[position]
    }

    override fun previous(): Char {
        // At the start, previous returns DONE without moving, so position never goes below 0.
        if (position <= begin) return DONE
        position--
        return text[position]
    }

    override fun setIndex(location: Int): Char {
        // Any location from 0 to end, inclusive, is accepted; end itself makes the result DONE.
        require(location <= end && begin <= location) { "invalid position" }
        position = location
        return current()
    }
}
