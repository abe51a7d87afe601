package unnamed

/**
 * A single-method contract for supplying a non-null String.
 */
interface StringProvider2 {

    fun get(): String

}
