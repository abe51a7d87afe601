/*
 * Three sizing variants: relative to a phase, absolute, or match.
 */
package unnamed

sealed class Dimension2 {
    class Relative(val relativeTo: Phase) : Dimension2()

    class Absolute : Dimension2()

    object Match : Dimension2()
}
