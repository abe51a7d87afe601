package unnamed

import androidx.room.Dao

/** The SDK database's access to its `notifications` table (OWDatabase.getNotificationDao); nothing queries it. */
@Dao
interface NotificationDao
