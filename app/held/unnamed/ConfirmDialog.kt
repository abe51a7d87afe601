/*
 * Shows a modal dialog with a title, a message and up to two buttons. The dialog surface has
 * 4-unit corners and the app surface colour. Each callback defaults to a no-op.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ConfirmDialog(
	title: String,
	message: String,
	positiveButtonRes: Int? = com.nornera.mobile.android.common.ui.R.string.generic_accept,
	negativeButtonRes: Int? = com.nornera.mobile.android.common.ui.R.string.generic_decline,
	showHeader: Boolean = false,
	showFooter: Boolean = false,
	onPositiveClick: () -> Unit = {},
	onNegativeClick: () -> Unit = {},
	onDismiss: () -> Unit = {},
) {
	// Dismissal goes to onDismiss only. showHeader and showFooter are passed through as dialog
	// options.
	ComposeDialog(
		onDismissRequest = onDismiss,
		properties = ListOptions(showHeader, showFooter, SecureFlagMode.Inherit, false),
	) {
		DialogSurface(
			modifier = androidx.compose.foundation.layout.i.r(
				androidx.compose.foundation.layout.i.d(
					androidx.compose.foundation.layout.g.h(androidx.compose.ui.e.a.b, 16f, 0.0f, 2),
					1.0f,
				),
			),
			shape = CornerShapes.ofUniform(4f),
			color = LocalAppColors.current.surfaceColor(),
		) {
			// Null button resources are passed on unchanged. When they are not given, they default
			// to the generic accept and decline strings.
			ActionButtonsContent(
				title = title,
				message = message,
				negativeButtonRes = negativeButtonRes,
				negativeButtonListener = onNegativeClick,
				positiveButtonRes = positiveButtonRes,
				positiveButtonListener = onPositiveClick,
			)
		}
	}
}
