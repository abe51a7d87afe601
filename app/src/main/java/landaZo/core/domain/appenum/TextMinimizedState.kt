/*
 * Two-state flag for whether text is shown collapsed or expanded.
 */
package landaZo.core.domain.appenum

internal enum class TextMinimizedState {
    Minimized, Maximized;

    internal fun isTextMinimized() = this == Minimized
}
