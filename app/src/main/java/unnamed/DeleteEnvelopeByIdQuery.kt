/*
 * Shared statement that deletes the envelope row whose id equals the single bound argument.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteEnvelopeByIdQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM envelope WHERE envelope.id = ?"
}
