/*
 * Builds the Compose user profile screen. UserProfileScreen collects the state, user and
 * validation flows from a Koin-supplied view model and passes them to UserProfileContent. That
 * view stacks ProfileContent (avatar, name field, email and consent toggles) above AccountActions
 * in one scrolling column. The UserProfileState value decides editability: Idle enables the top
 * bar's edit state, and Saving lays a click-blocking spinner over the content. Account deletion
 * runs in a modal bottom sheet whose state UserProfileScreen owns. The delete row opens it, while
 * back presses and the delete-account state close it through one shared coroutine scope.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Shared horizontal inset for the labels, dividers and account action rows, so their edges line up
 * down the column.
 */
val ScreenPadding = 16.dp

/**
 * One labelled switch in a row at least 68dp tall. The label's weight of 1f gives it all the width
 * left after the 8dp spacer and the switch, which keeps the switch at its own size at the row's
 * end. The switch is fully controlled: it shows checked and only reports taps through
 * onCheckedChange, so it moves only when the caller passes back a new value.
 */
@Composable
fun ToggleRow(
  checked: Boolean,
  label: String,
  onCheckedChange: (Boolean) -> Unit
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .defaultMinSize(minHeight = 68.dp)
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    AppText(
      text = label,
      textStyle = AppTheme.typography.label,
      modifier = Modifier
        .weight(1f)
        .align(Alignment.CenterVertically)
    )
    Spacer(Modifier.width(8.dp))
    // The thumb has the same colour in both states, so only the track, primary when on, tells
    // checked from unchecked.
    Switch(
      checked = checked,
      onCheckedChange = onCheckedChange,
      colors = SwitchDefaults.colors(
        checkedThumbColor = AppColors.SwitchThumb,
        checkedTrackColor = AppTheme.colors.primary,
        uncheckedThumbColor = AppColors.SwitchThumb,
        uncheckedTrackColor = AppColors.SwitchTrackUnchecked
      )
    )
  }
}

/**
 * Two text rows, delete profile above log out. Each is clickable only while isLoading is false;
 * when it is true the rows still draw but ignore taps. Both callbacks fire straight from the
 * click, with no confirmation step here.
 */
@Composable
fun AccountActions(
  isLoading: Boolean,
  onLogOut: () -> Unit,
  onDeleteAll: () -> Unit,
  onDelete: () -> Unit
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    AppText(
      text = stringResource(R.string.page_profile_deleteProfile),
      textStyle = AppTheme.typography.label,
      modifier = (if (!isLoading) Modifier.clickable { onDelete() } else Modifier)
        .padding(horizontal = ScreenPadding, vertical = 12.dp)
        .fillMaxWidth()
    )

    AppText(
      text = stringResource(R.string.page_profile_logOut),
      textStyle = AppTheme.typography.label,
      modifier = (if (!isLoading) Modifier.clickable { onLogOut() } else Modifier)
        .padding(horizontal = ScreenPadding, vertical = 12.dp)
        .fillMaxWidth()
    )
  }
}

/**
 * Shows the user with a name field that is enabled only when editable is true. The field always
 * shows user.name and sends edits out through onNameChange, so the text changes only once the
 * caller hands in an updated user. The form result is passed to the field unchanged as its
 * validation.
 */
@Composable
fun ProfileContent(
  user: AppUser,
  editable: Boolean,
  focusActions: FocusActions,
  form: ValidationResult,
  onNameChange: (String) -> Unit,
  consents: ConsentsState
) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    RemoteImage(
      imageUrl = user.imageUrl,
      modifier = Modifier.size(100.dp),
      shape = ImageShape.Circle,
      placeholder = rememberImagePlaceholder(
        ImageSource2.IconRes(R.drawable.ic_profile),
        40.dp,
        themeColors().iconTint
      )
    )
    Spacer(Modifier.height(40.dp))

    AppText(
      text = stringResource(R.string.generic_userName),
      textStyle = AppTheme.typography.label,
      modifier = Modifier
        .padding(horizontal = ScreenPadding)
        .fillMaxWidth(),
      color = themeColors().text
    )
    // The Done key only clears focus through focusActions; it does not save anything.
    AppTextField(
      value = user.name,
      placeholder = stringResource(R.string.page_profile_userNamePlaceholder),
      onValueChange = { onNameChange(it) },
      validation = form,
      keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { focusActions.clearFocus() }),
      modifier = Modifier
        .padding(horizontal = 6.dp)
        .fillMaxWidth(),
      textModifier = Modifier
        .padding(horizontal = ScreenPadding)
        .fillMaxWidth(),
      colors = AppTextFieldColors(
        themeColors().text,
        themeColors().text,
        themeColors().text.copy(alpha = 0.8f)
      ),
      backgroundColor = themeColors().background,
      borderColors = FieldBorderColors(
        focused = if (editable) themeColors().text else Color.Transparent,
        unfocused = if (editable) themeColors().text else Color.Transparent
      ),
      enabled = editable
    )

    // Blank or whitespace-only emails hide both the label and the value, along with the spacer
    // above them.
    if (user.email.isNotBlank()) {
      Spacer(Modifier.height(16.dp))
      AppText(
        text = stringResource(R.string.generic_email),
        textStyle = AppTheme.typography.label,
        modifier = Modifier
          .padding(horizontal = ScreenPadding)
          .fillMaxWidth(),
        color = themeColors().text
      )
      AppText(
        text = user.email,
        textStyle = AppTheme.typography.bodyMedium,
        modifier = Modifier
          .padding(start = ScreenPadding, top = 8.dp, end = ScreenPadding)
          .fillMaxWidth(),
        color = themeColors().text
      )
    }

    Spacer(Modifier.height(16.dp))
    Divider(
      modifier = Modifier.padding(horizontal = ScreenPadding),
      color = themeColors().divider
    )
    Spacer(Modifier.height(16.dp))

    // Each of the three consent labels is formatted with the product name. The checked values and
    // handlers come from ConsentsState, so a toggle moves only after its handler updates that
    // state.
    ToggleRow(
      checked = consents.emailsConsent,
      label = stringResource(R.string.page_auth_consent_emails, stringResource(R.string.product_name)),
      onCheckedChange = consents.onEmailsConsentChange
    )
    ToggleRow(
      checked = consents.marketingConsent,
      label = stringResource(R.string.page_auth_consent_emailMarketing, stringResource(R.string.product_name)),
      onCheckedChange = consents.onMarketingConsentChange
    )
    ToggleRow(
      checked = consents.testingConsent,
      label = stringResource(R.string.page_auth_consent_testing, stringResource(R.string.product_name)),
      onCheckedChange = consents.onTestingConsentChange
    )
  }
}

/**
 * koinViewModel() supplies the view model scoped to the current ViewModelStoreOwner, so the same
 * instance survives recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserProfileScreen(
  viewModel: UserProfileViewModel = koinViewModel()
) {
  // The Unit key runs this once per entry into composition, not on each recomposition.
  LaunchedEffect(Unit) {
    viewModel.analytics.tracker.trackScreen("profile", emptyMap())
  }

  // collectAsState turns the three flows into Compose state, so any emission recomposes the screen
  // and recomputes isEditable and isSaving below.
  val uiState = viewModel.state.collectAsState()
  val userState = viewModel.user.collectAsState()
  val validationState = viewModel.validation.collectAsState()
  // Only Idle counts here; the top bar gets Saving separately through isSaving.
  val isEditable = uiState.value is UserProfileState.Idle
  val isSaving = uiState.value is UserProfileState.Saving

  val focusManager = LocalFocusManager.current
  // Keyed on focusManager, so the same FocusActions is kept until the focus manager itself
  // changes.
  val focusActions = remember(focusManager) { FocusActions(focusManager::clearFocus) }
  // This scope drives both showing and hiding the sheet, and its jobs are cancelled when the
  // screen leaves composition.
  val scope = rememberCoroutineScope()
  // skipHalfExpanded makes the sheet move only between Hidden and Expanded, with no half-open
  // stop.
  val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    skipHalfExpanded = true
  )
  val keyboardController = LocalSoftwareKeyboardController.current

  // Nothing to show without a signed-in user
  if (userState.value == null) {
    // This effect runs once each time the null branch enters composition. Meanwhile the rest of
    // the screen still composes, and UserProfileContent draws only its background.
    LaunchedEffect(Unit) { viewModel.navigator.navigateBack() }
  }

  // hide() suspends, so it runs in the screen's composition scope, which is cancelled when the
  // screen leaves composition.
  val closeBottomSheet: () -> Unit = {
    scope.launch { sheetState.hide() }
  }

  // The delete label and closeBottomSheet are passed to the delete-account state, which gives the
  // sheet a way to hide itself.
  val deleteAccountState = rememberDeleteAccountState(
    stringResource(R.string.generic_delete),
    closeBottomSheet
  )

  // The sheet takes back presses first. While saving, back does nothing at all, so the screen
  // cannot be left mid-save.
  BackHandler {
    if (sheetState.isVisible) {
      closeBottomSheet()
    } else if (!isSaving) {
      viewModel.navigator.navigateBack()
    }
  }

  // The top bar gets the Idle-only editable flag, the saving flag, and whether a user is present.
  // Its action clears focus first and then calls onTopBarAction.
  AuthScaffold(
    false,
    topBar = {
      UserProfileTopBar(
        {
          // Focus is dropped before the action runs, so a name field that is still focused does
          // not stay in edit while the top bar changes state.
          focusManager.clearFocus()
          viewModel.onTopBarAction()
        },
        isEditable,
        isSaving,
        userState.value != null
      )
    }
  ) { _ ->
    ModalBottomSheetLayout(
      sheetState = sheetState,
      sheetContent = {
        DeleteAccountSheet(deleteAccountState, scope, keyboardController, sheetState)
      }
    ) {
      // onDelete only opens the sheet; the deletion itself is left to DeleteAccountSheet. consents
      // is read straight from the view model rather than collected like the other three values.
      UserProfileContent(
        state = uiState.value,
        user = userState.value,
        focusActions = focusActions,
        form = validationState.value,
        onNameChange = viewModel::onNameChange,
        onLogOut = viewModel::logOut,
        onDeleteAll = viewModel::onDeleteAll,
        onDelete = { scope.launch { sheetState.show() } },
        consents = viewModel.consents
      )
    }
  }
}

/**
 * Stateless body of the profile screen. It draws nothing but the background when user is null, and
 * a blocking spinner overlay while state is Saving.
 */
@Composable
fun UserProfileContent(
  state: UserProfileState,
  user: AppUser?,
  focusActions: FocusActions,
  form: ValidationResult,
  onNameChange: (String) -> Unit,
  onLogOut: () -> Unit,
  onDeleteAll: () -> Unit,
  onDelete: () -> Unit,
  consents: ConsentsState
) {
  // Unlike the top bar's flag, this is true for Saving as well as Idle, so the name field stays
  // enabled under the saving overlay.
  val isEditable = state is UserProfileState.Idle || state is UserProfileState.Saving

  Surface(
    modifier = Modifier.fillMaxSize(),
    color = AppTheme.colors.background
  ) {
    // With no user nothing is drawn beyond the background Surface.
    if (user != null) {
      Box {
        // The padding is applied after verticalScroll, so it is inside the scrolled content and
        // scrolls away with it.
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(top = 24.dp, bottom = 24.dp)
        ) {
          // The name field's enabled state and border colours follow this isEditable, not the
          // Idle-only flag the top bar receives.
          ProfileContent(user, isEditable, focusActions, form, onNameChange, consents)
          Spacer(Modifier.height(16.dp))
          Divider(
            modifier = Modifier.padding(horizontal = ScreenPadding),
            color = AppTheme.colors.divider
          )
          Spacer(Modifier.height(16.dp))
          AccountActions(isEditable, onLogOut, onDeleteAll, onDelete)
        }

        // This is drawn after the scrolling Column inside the same Box, so it sits on top of it
        // and takes its clicks.
        if (state is UserProfileState.Saving) {
          // Covers the content and swallows clicks while saving
          Box(
            modifier = Modifier
              .fillMaxSize()
              .plainClickable({}, true)
          ) {
            // The spinner is centred in an overlay Box that fills the outer Box, so it sits in the
            // middle of the visible content.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
          }
        }
      }
    }
  }
}
