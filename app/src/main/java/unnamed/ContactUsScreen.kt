/*
 * Renders a contact form whose fields, errors, validity and sending state all come from flows on
 * ContactUsViewModel. ContactUsScreen collects those flows into a ContactUsFormState and builds
 * focus callbacks. It also listens to the view model's one-off events to open or close the subject
 * bottom sheet and to post a success or failure short message through ChannelHolder.
 * ContactUsContent places the form and the submit area inside a modal bottom sheet. The
 * ContactUsState value (Editing or Sending) turns field editing on or off and swaps the submit
 * button for a sending label.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.contact.ui.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.material.Text

@Composable
fun ContactUsScreen(
    viewModel: ContactUsViewModel = koinViewModel(),
    channelHolder: ChannelHolder = koinInject()
) {
    // Reports the screen view once when the screen is first shown
    LaunchedOnce {
        viewModel.analytics.trackScreenView(AnalyticsScreen.More.ContactUs)
    }
    // The back handler's callback cannot suspend, so it hides the sheet by launching on this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    val state by viewModel.screenState.collectAsState()
    val name by viewModel.name.collectAsState()
    val email by viewModel.email.collectAsState()
    val message by viewModel.message.collectAsState()
    val subject by viewModel.subject.collectAsState()
    val nameError by viewModel.nameError.collectAsState()
    val emailError by viewModel.emailError.collectAsState()
    val messageError by viewModel.messageError.collectAsState()
    val subjectError by viewModel.subjectError.collectAsState()
    // Unlike the other flows, this one is collected with an explicit initial value of false. Until
    // it first emits, the submit area shows the outlined button.
    val isFormValid by viewModel.isFormValid.collectAsState(false)
    // The form state is rebuilt on every recomposition from the collected values. Its arguments
    // are positional, so they must follow the constructor's parameter order.
    val formState = ContactUsFormState(
        name,
        email,
        message,
        subject,
        nameError,
        emailError,
        messageError,
        subjectError,
    )
    val focusManager = LocalFocusManager.current
    // The first lambda moves focus to the next field and backs the IME Next action. The second
    // clears focus and backs the IME Done action on the message field.
    val focusActions = ContactUsFocusActions(
        { focusManager.moveFocus(FocusDirection.Down) },
        { focusManager.clearFocus() },
    )
    // The sheet starts hidden. This one state object is shared by the event handler, the back
    // handler and the bottom sheet layout.
    val sheetState = rememberModalBottomSheetState(androidx.compose.material.ModalBottomSheetValue.Hidden)
    // Keyed on Unit, the collection starts once and lasts as long as the screen stays in
    // composition. Sheet show and hide are launched as child coroutines, so their suspending
    // animations do not hold up the next event.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is ContactUsEvent.ShowBottomSheet -> launch { sheetState.show() }
                is ContactUsEvent.HideBottomSheet -> {
                    launch { sheetState.hide() }
                }
                is ContactUsEvent.Success -> {
                    // A successful send is reported only as a normal short message. Nothing here
                    // clears the form or changes its state.
                    channelHolder.send(
                        ShortMessage(
                            message = ItemName.Resource(R.string.page_writeToUs_messageHasBeenSent),
                            type = ShortMessageType.Normal,
                            callToActionData = null,
                        )
                    )
                }
                is ContactUsEvent.Failure -> {
                    // A failed send posts an error-type short message with no call-to-action.
                    channelHolder.send(
                        ShortMessage(
                            message = ItemName.Resource(R.string.page_writeToUs_messageNotSent),
                            type = ShortMessageType.Error,
                            callToActionData = null
                        )
                    )
                }
            }
        }
    }
    // Back presses are caught only while the sheet is visible and just hide it. Otherwise the
    // default back behaviour applies.
    BackHandler(enabled = sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }
    AppScreen(false, ScreenTopBar.None) {
        ContactUsContent(
            state = state,
            formState = formState,
            isFormValid = isFormValid,
            onNameChange = viewModel::onNameChanged,
            onEmailChange = viewModel::onEmailChanged,
            onMessageChange = viewModel::onMessageChanged,
            onSubjectClick = {
                focusManager.clearFocus()
                viewModel.onSubjectClicked()
            },
            onSubmit = viewModel::onSubmitClicked,
            focusActions = focusActions,
            sheetState = sheetState,
            sheetContent = {
                ContactUsSubjectSheet(
                    selectedSubject = subject,
                    onSubjectSelected = viewModel::onSubjectSelected,
                )
            },
        )
    }
}

@Composable
fun ContactUsContent(
    state: ContactUsState,
    formState: ContactUsFormState,
    isFormValid: Boolean,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onSubjectClick: () -> Unit,
    onSubmit: () -> Unit,
    focusActions: ContactUsFocusActions,
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
) {
    // The modal sheet wraps the whole screen. The form and the submit area make up the content
    // shown beneath it.
    AppModalBottomSheet(
        sheetState = sheetState,
        sheetContent = sheetContent,
        modifier = Modifier.fillMaxSize(),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background,
        ) {
            Column {
                WriteToUsForm(
                    state,
                    formState,
                    onNameChange,
                    onEmailChange,
                    onMessageChange,
                    onSubjectClick,
                    focusActions,
                )
                // The submit area comes after the form in the same column.
                SubmitSection(state, isFormValid, onSubmit)
            }
        }
    }
}

@Composable
fun WriteToUsForm(
    state: ContactUsState,
    formState: ContactUsFormState,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onSubjectClick: () -> Unit,
    focusActions: ContactUsFocusActions,
) {
    // Fields can only be edited while no message is being sent
    val fieldsEnabled = when (state) {
        ContactUsState.Editing -> true
        ContactUsState.Sending -> false
    }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .testTag("WRITE_TO_US")
    ) {
        VerticalSpacer(40.dp)
        // Pressing Next on the keyboard moves focus down to the email field.
        AppTextField(
            value = formState.name,
            placeholder = stringResource(R.string.page_writeToUs_typeYourNameHere),
            onValueChange = { onNameChange(it) },
            error = formState.nameError,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusActions.onNext() }),
            modifier = Modifier.fillMaxWidth(),
            enabled = fieldsEnabled,
        )
        VerticalSpacer(16.dp)
        // The email field asks for an email keyboard layout and also moves on with Next.
        AppTextField(
            value = formState.email,
            placeholder = stringResource(R.string.generic_email),
            onValueChange = { onEmailChange(it) },
            error = formState.emailError,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusActions.onNext() }),
            modifier = Modifier.fillMaxWidth(),
            enabled = fieldsEnabled,
        )
        VerticalSpacer(16.dp)
        // If either the subject or its titleRes is null, subjectText is null and SelectField shows
        // its placeholder instead.
        val subjectText = formState.subject?.titleRes?.let { stringResource(it) }
        // The subject is picked through onSubjectClick and the bottom sheet rather than typed, so
        // this field has no value-change callback.
        SelectField(
            placeholder = stringResource(R.string.page_writeToUs_subjectSelectCategory),
            value = subjectText,
            onClick = onSubjectClick,
            error = formState.subjectError,
            modifier = Modifier.fillMaxWidth(),
            enabled = fieldsEnabled,
        )
        VerticalSpacer(16.dp)
        // As the last field, the message uses Done to clear focus. It is capped at 200 characters
        // through InputLimit.MaxLength.
        AppTextField(
            value = formState.message,
            placeholder = stringResource(R.string.page_writeToUs_typeYourMessage),
            onValueChange = { onMessageChange(it) },
            error = formState.messageError,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusActions.onDone() }),
            modifier = Modifier.fillMaxWidth(),
            inputLimit = InputLimit.MaxLength(200),
            enabled = fieldsEnabled,
        )
    }
}

@Composable
fun SendingIndicator() {
    // The label is centred in a full-width box 40dp high.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
    ) {
        Text(
            text = stringResource(R.string.page_writeToUs_sending),
            style = AppTheme.typography.label,
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textPrimary,
        )
    }
}

@Composable
fun SubmitSection(
    state: ContactUsState,
    isFormValid: Boolean,
    onSubmit: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // While sending, the indicator replaces the button, so submit cannot be pressed again
        // until the state returns to Editing.
        when (state) {
            ContactUsState.Sending -> SendingIndicator()
            ContactUsState.Editing -> {
                // Both button variants are clickable and call the same onSubmit. Only their style
                // changes with form validity: filled in the brand colour when valid, outlined
                // otherwise.
                if (isFormValid) {
                    AppFilledButton(
                        stringResource(R.string.page_writeToUs_submit),
                        onSubmit,
                        Modifier.fillMaxWidth(),
                        AppColors.Brand,
                    )
                } else {
                    AppOutlinedButton(
                        stringResource(R.string.page_writeToUs_submit),
                        onSubmit,
                        Modifier.fillMaxWidth(),
                        AppTheme.colors.textPrimary,
                    )
                }
            }
        }
    }
}
