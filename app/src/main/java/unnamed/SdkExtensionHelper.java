package unnamed;

import android.os.ext.SdkExtensions;

/** Centralizes get extension version library operations. */
public final class SdkExtensionHelper {
  public static void warmUp() {}

  /**
   * SdkExtensions exists only from API 30, so callers need a version check before calling this.
   */
  public static int getExtensionVersion() {
    return SdkExtensions.getExtensionVersion(1000000);
  }
}
