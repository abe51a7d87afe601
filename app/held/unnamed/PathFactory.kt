/*
 * Each invoke returns PathMeasures.create(), so the object can serve as a lazy initializer.
 */
package unnamed

object PathFactory : () -> PathLengthMeasure {
    override fun invoke(): PathLengthMeasure =
        PathMeasures.create()
}
