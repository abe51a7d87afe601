/*
 * Exposes a BufferedReader's lines as a lazy Sequence. hasNext reads one line ahead and buffers
 * it, and next hands out that line. Every iterator shares the same reader, so lines consumed by
 * one iterator are gone for the others. Once readLine returns null, done stops any further reads.
 */
package unnamed

import java.io.BufferedReader

private class LinesSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            private var nextValue: String? = null
            private var done = false

            override fun hasNext(): Boolean {
                if (nextValue == null && !done) {
                    nextValue = reader.readLine()
                    if (nextValue == null) {
                        done = true
                    }
                }
                return nextValue != null
            }

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextValue
                // Clearing the buffer makes the next hasNext read a fresh line instead of
                // returning this one again.
                nextValue = null
                return answer!!
            }
        }
    }
}
