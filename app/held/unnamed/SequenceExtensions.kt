package unnamed

import kotlin.sequences.Sequence

fun ElementSource.asSequence(): SequenceIterable = SequenceIterable(this)

/**
 * Returns the number of elements in this sequence.
 *
 * The operation is _terminal_.
 */
public fun <T> Sequence<T>.count(): Int {
    var count = 0
    // The counter turns negative after Int.MAX_VALUE elements. That overflow throws instead of
    // returning a wrong count.
    for (element in this) if (++count < 0) throwCountOverflow()
    return count
}

/**
 * Returns a sequence containing only elements matching the given [predicate].
 *
 * The operation is _intermediate_ and _stateless_.
 */
public fun <T> SourceSequence<T>.filter(predicate: (T) -> Boolean): FilteringSequence<T> {
    // true keeps the elements that match. mapNotNull passes false to drop the matches instead.
    return FilteringSequence(this, true, predicate)
}

/**
 * Returns the first element, or `null` if the sequence is empty.
 *
 * The operation is _terminal_.
 */
public fun <T> FilteringSequence<T>.firstOrNull(): T? {
    // Reads at most one element from the filtered sequence.
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    return iterator.next()

}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
public fun <T> Sequence<T>.joinTo(
    separator: String = ", ",
    prefix: String = "",
    postfix: String = "",
    limit: Int = -1,
    truncated: String = "...",
    transform: ElementFormatter? = null
): String {
    val builder = StringBuilder()
    builder.append(prefix)
    var count = 0
    for (element in this) {
        // The separator comes before every element after the first, including the one that
        // triggers truncation. With limit 2 over a, b, c the result is "a, b, ...".
        if (++count > 1) builder.append(separator)
        if (limit < 0 || count <= limit) {
            appendElement(builder, element, transform)
        } else break
    }
    // The marker is added only when an element beyond limit existed. Exactly limit elements get no
    // marker.
    if (limit >= 0 && count > limit) builder.append(truncated)
    builder.append(postfix)
    return builder.toString()
}

/**
 * Returns the last element.
 * @throws NoSuchElementException if the sequence is empty.
 */
public fun <T> Sequence<T>.last(): T {
    val iterator = iterator()
    if (!iterator.hasNext())
        throw NoSuchElementException("Sequence is empty.")

    var last = iterator.next()
    // Walks the whole sequence, so it never returns on an infinite one.
    while (iterator.hasNext())
        last = iterator.next()

    return last
}

/**
 * Returns a sequence containing the results of applying the given [transform] function
 * to each element in the original sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
public fun <T, R> Sequence<T>.map(transform: (T) -> R): TransformingSequence<T, R> {
    return TransformingSequence(this, transform)
}

/**
 * Returns a sequence containing only the non-null results of applying the given [transform] function
 * to each element in the original sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
public fun <T, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): FilteringSequence<R?> {
    // false drops the elements that IsNullPredicate matches after the transform.
    return FilteringSequence(TransformingSequence(this, transform), false, IsNullPredicate)
}

/**
 * Returns a [List] containing all elements.
 *
 * The operation is _terminal_.
 */
public fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    if (!iterator.hasNext())
        // Empty and single-element results are specialised lists. Only two or more elements
        // allocate an ArrayList.
        return EmptyReadOnlyList
    val element = iterator.next()
    if (!iterator.hasNext())
        return kotlin.collections.a.c(element)
    val list = ArrayList<T>()
    list.add(element)
    while (iterator.hasNext())
        list.add(iterator.next())
    return list
}
