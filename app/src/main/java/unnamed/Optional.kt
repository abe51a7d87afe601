/*
 * Sealed Optional with two cases: Present, which is compared by its value, and a single shared
 * Absent instance. Present may hold null, which hashes to 0 and is still never equal to Absent.
 */
package unnamed

sealed class Optional<out V : Any?> {

	class Present<out V : Any?>(
		val value: V
	) : Optional<V>() {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Present<*>) return false

			if (value != other.value) return false

			return true
		}

		override fun hashCode(): Int {
			return value?.hashCode() ?: 0
		}

		override fun toString(): String {
			return "Present(value=$value)"
		}
	}

	class Absent private constructor() : Optional<Nothing>() {

		companion object {
			val instance = Absent()
		}
	}
}
