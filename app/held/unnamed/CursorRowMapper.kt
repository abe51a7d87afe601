/*
 * Reads columns 0 to 4 of the current row and passes them, in order, to query.apply. Columns 0, 1
 * and 4 throw on null, while columns 2 and 3 may stay null.
 */
package unnamed

public class CursorRowMapper(
    public val query: FiveArgFunction,
) : Function1<ResultCursor, Any?> {
    public override operator fun invoke(p0: ResultCursor): Any? {
        val cursor: ResultCursor = p0
        val id: Long = cursor.getLong(0)!!
        val name: String = cursor.getString(1)!!
        val firstFlag: Boolean? = cursor.getBoolean(2)
        val secondFlag: Boolean? = BooleanColumns.read(firstFlag, cursor, 3)
        val thirdFlag: Boolean = cursor.getBoolean(4)!!
        return query.apply(
            p1 = id,
            p2 = name,
            p3 = firstFlag,
            p4 = secondFlag,
            p5 = thirdFlag,
        )
    }
}
