/*
 * Shows a caption-styled text button while notification posting is not granted, and animates it
 * away once it is. Below Android 13 the permission counts as granted, so the button never appears.
 * Tapping the button only calls onDismiss; no permission request is launched from here.
 */
package unnamed

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionRequest(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    state: NotificationPermissionState =
        remember {
            NotificationPermissionState()
        },
) {
    // The notification permission is only requested at runtime from Android 13 on.
    val isNotGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        false
    } else {
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        // Any Denied status counts, whether or not a rationale should be shown, so the button
        // stays visible until access is granted.
        permissionState.status is PermissionStatus.Denied
    }

    AnimatedVisibility(visible = isNotGranted) {
        TextButton(
            text = stringResource(R.string.page_notifications_notificationPermissionNotGranted),
            onClick = onDismiss,
            style = LocalTextStyles.current.captionLarge,
            modifier = modifier,
        )
    }
}
