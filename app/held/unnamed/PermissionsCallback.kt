/*
 * Sorts a report response's "data" entries by status into three caller-owned sets: granted,
 * declined or expired. It flags success in the shared AtomicBoolean once that array is present.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Intrinsics

internal class PermissionsCallback(
    private val permissionsCallSucceeded: AtomicBoolean,
    private val permissions: MutableSet<String>,
    private val declinedPermissions: MutableSet<String>,
    private val expiredPermissions: MutableSet<String>
) : ReportCallback {

    override fun onCompleted(response: ReportResponse) {
        val jsonObject = response.jsonObject ?: return

        // Success is flagged whenever a "data" array exists, even if every entry is then skipped.
        val dataArray = jsonObject.optJSONArray("data") ?: return
        permissionsCallSucceeded.set(true)

        for (i in 0 until dataArray.length()) {
            val dataObject = dataArray.optJSONObject(i) ?: continue
            val permission = dataObject.optString("permission")
            val status = dataObject.optString("status")

            // Entries missing either field are skipped without touching any set.
            if (permission.isNullOrEmpty() || status.isNullOrEmpty()) {
                continue
            }

            // Matching ignores case under Locale.US, so "GRANTED" lands in permissions, while any
            // other status adds nothing to the sets.
            when (status.lowercase(Locale.US)) {
                "granted" -> permissions.add(permission)
                "declined" -> declinedPermissions.add(permission)

                "expired" -> expiredPermissions.add(permission)
                else -> {
                    Intrinsics.h(status, "Unexpected status: ")
                }

            }
        }
    }
}
