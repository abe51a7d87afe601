package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [NotificationDao] over the database OWDatabase_Impl hands it. */
class NotificationDao_Impl(private val __db: RoomDatabase) : NotificationDao
