/*
 * Returns true when SDK_INT is at least 30, the API level of Android 11.
 */
package unnamed;

import android.os.Build;

public final class BuildVersion {
  public static boolean isAndroid11OrLater() {
    return Build.VERSION.SDK_INT >= 30;
  }
}
