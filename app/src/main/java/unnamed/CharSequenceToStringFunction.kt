/*
 * Converts any CharSequence to a String through its toString.
 */
package unnamed

object CharSequenceToStringFunction : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence): String = it.toString()
}
