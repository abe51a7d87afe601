package unnamed

/** Padding values read from [insets] and converted with [density]. */
internal data class InsetsPaddingValues(
    private val insets: swg,
    private val density: mz4,
) : xsb {
    /**
     * Each side is read from insets with the current density, then passed through density.A.
     */
    override fun a(): Float = density.A(insets.c(density))

    override fun b(direction: z49): Float = density.A(insets.d(density, direction))

    override fun c(direction: z49): Float = density.A(insets.b(density, direction))

    override fun d(): Float = density.A(insets.a(density))
}
