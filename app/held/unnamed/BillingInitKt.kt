/*
 * Picks a purchase-tracking path once start() has set the flag: when manifest metadata reports a
 * Play Billing client of major version 2 or higher and n.b(IapLoggingLib2) holds, purchases are
 * queried directly; otherwise FallbackPurchaseTracker starts tracking.
 */
package unnamed

import android.content.pm.PackageManager

import com.facebook.internal.n

import java.util.concurrent.atomic.AtomicBoolean

val started = AtomicBoolean(false)

fun start() {
  started.set(true)
  initIfReady()
}

fun initIfReady() {
  if (!started.get()) {
    return
  }

  if (hasPlayBillingV2() && n.b(n.b.IapLoggingLib2)) {
    OmidBillingUtils.queryPurchases(SdkEnvironment.getApplicationContext())
  } else {
    FallbackPurchaseTracker.startTracking()
  }
}

fun hasPlayBillingV2(): Boolean {
  return try {
    val context = SdkEnvironment.getApplicationContext()
    val ai =
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA)
    val versionStr =
        ai.metaData.getString("com.google.android.play.billingclient.version")
            ?: return false
    val version = versionStr.split(".", limit = 3)
    // For example, "4.0.0" gives major 4 and passes; a non-numeric major throws and the catch
    // returns false.
    version[0].toInt() >= 2
  } catch (ignored: Exception) {
    false
  }
}
