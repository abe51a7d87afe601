/*
 * Maps one twelve-column cursor row to a config object by passing the values, in column order, to
 * target.create.
 */
package unnamed

class ConfigRowMapper(target: ConfigTargetImpl) :
    (ResultCursor) -> Any? {
    val target: ConfigTarget = target

    override fun invoke(cursor: ResultCursor): Any? {
        // Columns 0 and 1 are asserted non-null, so a null in either throws NullPointerException.
        val column0 = cursor.getLong(0)!!
        val column1 = cursor.getString(1)!!
        val column2 = cursor.getBoolean(2)
        // Each odd column from 3 to 11 is read through CursorBooleans.readBoolean together with
        // the Boolean just read from the column before it, so each pair must keep this order.
        val column3 = CursorBooleans.readBoolean(column2, cursor, 3)
        val column4 = cursor.getBoolean(4)
        val column5 = CursorBooleans.readBoolean(column4, cursor, 5)
        val column6 = cursor.getBoolean(6)
        val column7 = CursorBooleans.readBoolean(column6, cursor, 7)
        val column8 = cursor.getBoolean(8)
        val column9 = CursorBooleans.readBoolean(column8, cursor, 9)
        val column10 = cursor.getBoolean(10)
        val result =
            target.create(
                column0, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10,
                CursorBooleans.readBoolean(column10, cursor, 11)
            )
        return result
    }

}
