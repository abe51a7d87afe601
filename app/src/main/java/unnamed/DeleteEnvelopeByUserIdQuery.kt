/*
 * Shared statement that deletes every envelope row whose userId equals the single bound argument.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteEnvelopeByUserIdQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM envelope WHERE envelope.userId = ?"
}
