/*
 * Delegates every KSerializer call to String.serializer(), and adds accessors for this object and
 * for its nullable form.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** Another name for kotlinx.serialization's String serializer. */
object StringSerializer : KSerializer<String> by String.serializer() {
    val instance: StringSerializer get() = this

    /**
     * Builds the nullable wrapper again on each read instead of caching it.
     */
    val nullable: KSerializer<String?> get() = String.serializer().nullable

    fun nullableSerializer(): KSerializer<String?> = nullable
}
