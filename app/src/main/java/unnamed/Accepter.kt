/*
 * Lambda-friendly interface that consumes one value of type T.
 */
package unnamed

fun interface Accepter<T> {

    fun accept(param: T)
}
