/*
 * Walks sequence from index 0, returning f(index) per call until index reaches i().
 */
package unnamed

class SequenceIterator(
    val sequence: tne<Any>,
) : fm8() {
    var index = 0

    override fun a(): Int {
        return sequence.f(index++)
    }

    override fun hasNext() = index < sequence.i()
}
