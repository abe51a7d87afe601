/*
 * Immutable value pairing a density with a font scale; equality compares both fields.
 */
package unnamed

internal data class DensityImpl(
        override val density: Float,
        override val fontScale: Float
) : DisplayDensity
