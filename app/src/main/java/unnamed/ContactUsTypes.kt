/*
 * Holds the contact form's types, the contract for sending it, a short-message channel and the
 * Compose pieces the form is built from. A message goes in through ChannelHolder.send and comes
 * out of its flow in ShortMessageToasts, which shows it as a toast while it is composed.
 * AppTextField cuts input to its MaxLength before the change callback sees it. AppTextField and
 * SelectField both show an error's string resource below the field. The remaining helpers wrap
 * Material buttons, the bottom sheet and a spacer, passing fixed arguments.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The contact form is either open for editing or sending its message. */
sealed interface ContactUsState {
    data object Editing : ContactUsState
    data object Sending : ContactUsState
}

/** One-off outcomes the contact screen reacts to. */
sealed interface ContactUsEvent {
    data object ShowBottomSheet : ContactUsEvent
    data object HideBottomSheet : ContactUsEvent
    data object Success : ContactUsEvent
    data object Failure : ContactUsEvent
}

/** The subjects a message can be filed under. */
enum class ContactUsSubject(@StringRes val titleRes: Int) {
    /**
     * Each subject's title resource is what the subject sheet shows. The declaration order here is
     * also the sheet's row order.
     */
    Feedback(R.string.page_writeToUs_subject_feedback),
    Technical(R.string.page_writeToUs_subject_technical),
    Other(R.string.page_writeToUs_subject_other),
}

/**
 * One snapshot of the form. subject stays null until one is picked, and each field has its own
 * validation result.
 */
data class ContactUsFormState(
    val name: String,
    val email: String,
    val message: String,
    val subject: ContactUsSubject?,
    val nameError: ValidationResult,
    val emailError: ValidationResult,
    val messageError: ValidationResult,
    val subjectError: ValidationResult,
)

class ContactUsFocusActions(val onNext: () -> Unit, val onDone: () -> Unit)

/** Sends the contact form; Empty on success. */
interface ContactRepository {
    sealed class Result {
        object Empty : Result()
        data class Failure(val message: String? = null) : Result()
    }

    /**
     * Needs a subject, while the form state's subject can still be null, so the caller must check
     * it first.
     */
    suspend fun fetchResult(name: String, email: String, category: ContactUsSubject, message: String): Result
}

enum class ShortMessageType { Normal, Error }

/**
 * callToActionData is untyped and may be null. The toasts read only message.
 */
data class ShortMessage(val message: ItemName, val type: ShortMessageType, val callToActionData: Any?)

/** Short messages screens hand on; whoever collects [messages] shows them. */
class ChannelHolder {
    /**
     * Buffered, so send suspends only once the buffer is full. receiveAsFlow hands each message to
     * exactly one collector, so two collecting screens would split the messages between them
     * instead of both seeing all of them.
     */
    private val channel = Channel<ShortMessage>(Channel.BUFFERED)
    val messages: Flow<ShortMessage> = channel.receiveAsFlow()
    suspend fun send(message: ShortMessage) = channel.send(message)
}

/** Shows [channelHolder]'s short messages as toasts while composed. */
@Composable
fun ShortMessageToasts(channelHolder: ChannelHolder) {
    val context = LocalContext.current
    // Keyed on channelHolder, so a new holder restarts collection. Leaving composition cancels it,
    // and messages sent meanwhile wait in the buffer for the next collector.
    LaunchedEffect(channelHolder) {
        // Uses the context captured at composition to resolve resource texts and show the toast.
        channelHolder.messages.collect { Toast.makeText(context, it.message.text(context), Toast.LENGTH_SHORT).show() }
    }
}

/** The message's text: the literal, or the string resource read from [context]. */
fun ItemName.text(context: Context): String = when (this) {
    is ItemName.Literal -> text
    is ItemName.Resource -> context.getString(id)
    is ItemName.Label -> text
}

object AnalyticsScreen {
    object More {
        const val ContactUs = "more_contact_us"
    }
}

val AppColors.Brand: Color get() = Color(0xFF0A5CD5)

sealed interface InputLimit {
    data class MaxLength(val max: Int) : InputLimit
}

/** The form's text field: input past [inputLimit] is cut; an error shows its message below. */
@Composable
fun AppTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    error: ValidationResult,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier,
    enabled: Boolean,
    inputLimit: InputLimit? = null,
) {
    Column(modifier) {
        // Long input is cut, not rejected. With max 5, pasting "abcdefg" hands "abcde" to
        // onValueChange.
        OutlinedTextField(
            value,
            { text -> onValueChange(if (inputLimit is InputLimit.MaxLength) text.take(inputLimit.max) else text) },
            Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = { Text(placeholder) },
            isError = error is ValidationResult.ErrorResult,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // The counter counts the current value, so "abc" with max 500 shows "3/500". It appears
        // only when a MaxLength limit is set.
        if (inputLimit is InputLimit.MaxLength) Text("${value.length}/${inputLimit.max}", color = AppTheme.colors.onSurfaceVariant)
        if (error is ValidationResult.ErrorResult) Text(stringResource(error.messageResId), color = Color(0xFFD32F2F))
    }
}

/** A field that opens a choice: shows the value, else the placeholder; an error shows below. */
@Composable
fun SelectField(
    placeholder: String,
    value: String?,
    onClick: () -> Unit,
    error: ValidationResult,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The whole column is the tap target, error text included. While disabled, taps do nothing.
    Column(modifier.clickable(enabled = enabled, onClick = onClick)) {
        // A null value shows the placeholder in the same colour as a chosen value.
        Text(value ?: placeholder, Modifier.padding(16.dp), color = AppTheme.colors.onBackground)
        if (error is ValidationResult.ErrorResult) Text(stringResource(error.messageResId), color = Color(0xFFD32F2F))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppModalBottomSheet(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Passes sheetState through, so the caller opens and closes the sheet through that state.
    ModalBottomSheetLayout(sheetContent = { sheetContent() }, modifier = modifier, sheetState = sheetState, content = content)
}

/** The subject choice: one row per subject; the selected one is marked. */
@Composable
fun ContactUsSubjectSheet(selectedSubject: ContactUsSubject?, onSubjectSelected: (ContactUsSubject) -> Unit) {
    Column {
        ContactUsSubject.entries.forEach { subject ->
            val title = stringResource(subject.titleRes)
            // The chosen row gets a leading check mark in its text. Tapping any row, the chosen
            // one included, calls onSubjectSelected. The padding comes after clickable, so the
            // whole padded row takes taps.
            Text(
                if (subject == selectedSubject) "✓ $title" else title,
                Modifier.fillMaxWidth().clickable { onSubjectSelected(subject) }.padding(16.dp),
            )
        }
    }
}

enum class ScreenTopBar { None }

/**
 * Ignores showTopBar and topBar and draws only content.
 */
@Composable
fun AppScreen(showTopBar: Boolean, topBar: ScreenTopBar, content: @Composable () -> Unit) = content()

/**
 * Passes the height on as a bare number of dp (height.value).
 */
@Composable
fun VerticalSpacer(height: Dp) = SpacerHeight(height.value)

@Composable
fun AppFilledButton(text: String, onClick: () -> Unit, modifier: Modifier, color: Color) {
    // The text stays white whatever color is passed.
    Button(onClick, modifier, colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.White)) { Text(text) }
}

@Composable
fun AppOutlinedButton(text: String, onClick: () -> Unit, modifier: Modifier, color: Color) {
    // Only the content colour takes color; the border keeps its default.
    OutlinedButton(onClick, modifier, colors = ButtonDefaults.outlinedButtonColors(contentColor = color)) { Text(text) }
}

val ColorScheme.textPrimary: Color get() = onBackground
