/*
 * Shows a dialog for choosing why a comment is being reported. reportSheet maps every
 * CommentReportInput entry to a localized title and description. While showSheet is true, it draws
 * one reasonRow per entry inside a card. Tapping a row marks it as selected, which puts a check
 * icon beside its title, and passes its reason to onSelect. The selection is remembered only while
 * the dialog branch stays in composition, so hiding and then showing the sheet again starts with
 * nothing selected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.nornera.mobile.android.feature.commenting.ui.R
import androidx.compose.material.Text
import androidx.compose.material.Card

/**
 * The circle is 20 dp with a corner radius of half that (10 dp), and the check drawable is
 * centered at the same 20 dp size.
 */
@Composable
fun drawCheckIcon() {
    val size = 20.dp
    Box(
        modifier = Modifier
            .size(size)
            .background(CheckIconBackground, RoundedCornerShape(size / 2)),
        contentAlignment = Alignment.Center,
    ) {
        DrawableIcon(R.drawable.ic_check, IconSize.Fixed(size, size), CheckIconTint, contentDescription = null)
    }
}

@Composable
fun reportSheet(showSheet: Boolean, onSelect: (CommentReportInput) -> Unit, onDismiss: () -> Unit) {
    // Each when is an exhaustive expression with no else, so a new CommentReportInput entry fails
    // to compile until it has both a title case and a description case. The list is rebuilt on
    // every recomposition, even while showSheet is false.
    val items = CommentReportInput.entries.map { reason ->
        val title = when (reason) {
            CommentReportInput.DisagreeWithThisUser ->
                stringResource(R.string.component_comments_report_disagreeWithThisUser)
            CommentReportInput.TargetedHarassment ->
                stringResource(R.string.component_comments_report_targetedHarassment)
            CommentReportInput.Spam ->
                stringResource(R.string.component_comments_report_spam)
            CommentReportInput.InappropriateProfile ->
                stringResource(R.string.component_comments_report_inappropriateProfile)
            CommentReportInput.ThreateningContent ->
                stringResource(R.string.component_comments_report_threateningContent)
            CommentReportInput.Impersonation ->
                stringResource(R.string.component_comments_report_impersonation)
            CommentReportInput.PrivateInformation ->
                stringResource(R.string.component_comments_report_privateInformation)
        }
        val description = when (reason) {
            // An empty description makes reasonRow drop the description text and its spacer, and
            // vertically center the title with the check.
            CommentReportInput.DisagreeWithThisUser -> ""
            CommentReportInput.TargetedHarassment ->
                stringResource(R.string.component_comments_report_targetedHarassmentDesc)
            CommentReportInput.Spam ->
                stringResource(R.string.component_comments_report_spamDesc)
            CommentReportInput.InappropriateProfile ->
                stringResource(R.string.component_comments_report_inappropriateProfileDesc)
            CommentReportInput.ThreateningContent ->
                stringResource(R.string.component_comments_report_threateningContentDesc)
            CommentReportInput.Impersonation ->
                stringResource(R.string.component_comments_report_impersonationDesc)
            CommentReportInput.PrivateInformation ->
                stringResource(R.string.component_comments_report_privateInformationDesc)
        }
        ReportReasonItem(title, description, reason)
    }

    if (showSheet) {
        val selected = remember { mutableStateOf<ReportReasonItem?>(null) }
        // Back press calls onDismiss, but a tap outside the dialog does nothing.
        // usePlatformDefaultWidth = false lets the card fill the width minus its 16 dp side
        // padding.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = false,
            ),
        ) {
            Card(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                RoundedCornerShape(10.dp),
                LocalColorScheme.current.surface,
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                    for (item in items) {
                        // Selecting a row does not close the dialog; it stays open until the
                        // caller turns showSheet off or the user presses back.
                        reasonRow(item, isSelected = selected.value == item) {
                            selected.value = item
                            onSelect(item.reason)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The click is enabled only while isSelected is true, so an unselected label uses secondaryText
 * and ignores taps.
 */
@Composable
fun label(text: String, isSelected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        style = LocalTextStyles.current.body,
        modifier = Modifier
            .clickable(enabled = isSelected, onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        color = if (isSelected) LocalColorScheme.current.primaryText else LocalColorScheme.current.secondaryText,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun reasonRow(item: ReportReasonItem, isSelected: Boolean, onClick: () -> Unit) {
    // isNotBlank treats a description of only whitespace the same as an empty one.
    val hasDescription = item.description.isNotBlank()
    // The wrapper lambda is remembered per onClick instance and rebuilt only when a different
    // onClick arrives.
    val clickAction = remember(onClick) { { onClick() } }
    // Bottom padding is 12 dp with a description and 6 dp without, so a row with only a title gets
    // 6 dp above and below.
    Column(
        modifier = Modifier
            .clickable(onClick = clickAction)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = if (hasDescription) 12.dp else 6.dp)
    ) {
        // With a description, the title aligns to the top so the check sits beside its first line;
        // otherwise the title and check are centered together.
        Row(verticalAlignment = if (hasDescription) Alignment.Top else Alignment.CenterVertically) {
            // weight(1f) gives the title the remaining width, which pushes the check to the end of
            // the row.
            Text(
                item.title,
                style = LocalTextStyles.current.titleSmall,
                modifier = Modifier.wrapContentHeight().weight(1f),
                color = LocalColorScheme.current.primaryText,
            )

            if (isSelected) {
                Spacer(Modifier.width(8.dp))
                drawCheckIcon()
            }
        }

        if (hasDescription) {
            Spacer(Modifier.height(4.dp))

            Text(
                item.description,
                style = LocalTextStyles.current.captionSmall,
                color = LocalColorScheme.current.primaryText,
            )
        }
    }
}
