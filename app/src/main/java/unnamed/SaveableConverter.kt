/*
 * Converts values to a non-null saveable form and back; toSaveable may return null.
 */
package unnamed

interface SaveableConverter<Original, Saveable : Any> {
    fun toSaveable(filter: Filter<Any>, original: Original): Saveable?

    fun fromSaveable(saveable: Saveable): Original
}
