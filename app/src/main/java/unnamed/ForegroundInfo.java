/*
 * Value object pairing a notification id, a foreground service type and a Notification, with
 * equality and hashing over all three.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.NonNull;

public final class ForegroundInfo {

    public final int mForegroundServiceType;
    @NonNull
    public final Notification mNotification;
    public final int mNotificationId;

    /**
     * The notification must not be null, because equals and hashCode dereference it.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, @NonNull Notification notification) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objClass = obj.getClass();
            // An exact class match is required before any field is compared.
            if (ForegroundInfo.class == objClass) {
                ForegroundInfo foregroundinfo = (ForegroundInfo)obj;
                if (mNotificationId != foregroundinfo.mNotificationId) {
                    return false;
                }
                if (mForegroundServiceType != foregroundinfo.mForegroundServiceType) {
                    return false;
                }
                return mNotification.equals(foregroundinfo.mNotification);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (id * 31 + type) * 31 plus the notification's hash; for example, id 1 and
        // type 2 give 33 * 31 = 1023 plus that hash. Overflow simply wraps.
        return mNotification.hashCode() + ((mNotificationId * 31 + mForegroundServiceType) * 31);
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + mNotificationId + ", mForegroundServiceType=" + mForegroundServiceType + ", mNotification=" + mNotification + '}';
    }

}
