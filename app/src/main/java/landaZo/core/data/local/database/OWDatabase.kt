/*
 * Room database exposing one notification DAO, implemented by OWDatabase_Impl below.
 */
package landaZo.core.data.local.database

import androidx.room.RoomDatabase
import unnamed.NotificationDao

internal abstract class OWDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): NotificationDao
}
