/*
 * Shared statement that removes every row of the envelope table and takes no arguments.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllEnvelopesQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM envelope"
}
