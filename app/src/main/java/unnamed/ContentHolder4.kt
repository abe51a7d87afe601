/*
 * Plain holder that carries a DateLabelFormatter as state and adds no behavior of its own.
 */
package unnamed

internal class ContentHolder4(
    val state: DateLabelFormatter,
)
