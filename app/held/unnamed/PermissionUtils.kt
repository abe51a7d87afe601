/*
 * Checks whether the current process holds a runtime permission and provides small helpers for
 * logging and integer values. checkPermission first asks the Context about the permission for the
 * current pid and uid. If the permission maps to an app op, it then checks that op through
 * AppOpsManager. The remaining helpers do not depend on it.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONException

@KeepClass
object PermissionUtils {

  /**
   * Returns 0 if [permission] is granted, -1 if it is denied and -2 if its app op is not allowed.
   */
  @JvmStatic
  fun checkPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    // A plain denial returns PERMISSION_DENIED (-1) before any app op is checked.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
      return PackageManager.PERMISSION_DENIED
    }
    // A permission with no matching app op counts as granted once the plain check has passed.
    val op = AppOpsCompat.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
    // Without a package name on the context, the first package for the uid is used, and a uid with
    // no packages is treated as denied.
    if (packageName == null) {
      val packages = context.packageManager.getPackagesForUid(uid)
      if (packages == null || packages.isEmpty()) {
        return PackageManager.PERMISSION_DENIED
      }
      packageName = packages[0]
    }

    val callerUid = Process.myUid()
    val callerPackage = context.packageName

    // Both uids come from Process.myUid(), so the first branch runs whenever packageName still
    // equals context.packageName; after the fallback above, the two differ and the proxy op is
    // noted instead.
    val appOpsResult =
      if (callerUid == uid && callerPackage == packageName) {
        // From API 29 the op is checked without noting it, first for Binder.getCallingUid() and,
        // only if that is allowed, for this uid with the context's op package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val appOpsManager = AppOpsApi29.appOpsManager(context)
          var mode = AppOpsApi29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
          if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = AppOpsApi29.checkOpNoThrow(appOpsManager, op, uid, AppOpsApi29.opPackageName(context))
          }
          mode
        } else {
          AppOpsCompat.noteProxyOpNoThrow(
              AppOpsCompat.systemService(context, AppOpsManager::class.java), op, packageName)
        }
      } else {
        AppOpsCompat.noteProxyOpNoThrow(
            AppOpsCompat.systemService(context, AppOpsManager::class.java), op, packageName)
      }

    // Any mode other than MODE_ALLOWED maps to -2.
    if (appOpsResult != AppOpsManager.MODE_ALLOWED) {
      return -2
    }
    return PackageManager.PERMISSION_GRANTED
  }

  @JvmStatic
  fun logJsonException(e: JSONException, builder: StringBuilder, tag: String?, level: Int) {
    // The message is appended to the caller's builder, so the builder keeps it after the call, and
    // the whole text is logged.
    builder.append(e.message)
    OTLogger.b(level, tag, builder.toString())
  }

  @JvmStatic
  fun areEqual(first: Int, second: Int): Boolean {
    return first == second
  }

  /**
   * Divides [value] by 1000, keeping -1 as it is.
   */
  @JvmStatic
  fun divideByThousand(value: Int): Int {
    // -1 / 1000 would give 0, so -1 returns early; otherwise integer division truncates toward
    // zero, e.g. 1999 gives 1 and -1500 gives -1.
    if (value == -1) {
      return -1
    }
    return value / 1000
  }
}
