/*
 * Singleton mappers: column 0 of a cursor as a Boolean, throwing on null, and a string through S.
 */
package unnamed

internal object ValueMapper2 : Function1<ResultCursor, Boolean> {
    override fun invoke(resultCursor: ResultCursor): Boolean = resultCursor.getBoolean(0)!!
}

internal object StringMapper : Function1<String, Any?> {
    override fun invoke(value: String): Any? = value.S()
}
