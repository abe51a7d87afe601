/*
 * Creates a new Dimens from the stored width and height on each call.
 */
package unnamed

class DimensionsFactory(private val width: Int, private val height: Int) : Function0<Dimens> {
    override fun invoke(): Dimens {
        return Dimens(width, height)
    }

}
