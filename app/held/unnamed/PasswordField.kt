/*
 * Renders a password input whose characters can be shown or masked by tapping an eye icon, with a
 * validation border and message. PasswordField owns the visibility flag and passes it down to the
 * stateless PasswordFieldContent. PasswordFieldContent chooses the masking transformation and
 * builds the toggle icon that flips the flag. PasswordFieldLayout stacks StyledTextField above
 * ValidationMessage in a column.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

@Composable
fun PasswordField(
  text: String,
  hint: String,
  onValueChange: (String) -> Unit,
  validationResult: ValidationResult,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  modifier: Modifier = Modifier,
  enabled: Boolean = true
) {
  // Starts false, so the password is masked on first display, and remember keeps the choice across
  // recompositions.
  var passwordVisible by remember {
    mutableStateOf(false)
  }

  // copy keeps the caller's other keyboard settings, such as the IME action, and replaces only the
  // keyboard type.
  val visibleOptions = keyboardOptions.copy(
    keyboardType = KeyboardType.Password
  )

  // The toggle lambda flips the remembered flag, which recomposes this function and passes the new
  // passwordVisible value down.
  PasswordFieldContent(
    text = text,
    hint = hint,
    onValueChange = onValueChange,
    validationResult = validationResult,
    keyboardActions = keyboardActions,
    keyboardOptions = visibleOptions,
    passwordVisible = passwordVisible,
    onToggleVisibility = { passwordVisible = !passwordVisible },
    modifier = modifier,
    enabled = enabled
  )
}

/**
 * Holds no state of its own, so a caller that wants to control visibility passes passwordVisible
 * and handles onToggleVisibility itself. The icon is clickable with Role.Switch for accessibility
 * and has an unbounded ripple of 16.dp radius around the 28.dp icon.
 */
@Composable
fun PasswordFieldContent(
  text: String,
  hint: String,
  onValueChange: (String) -> Unit,
  validationResult: ValidationResult,
  keyboardActions: KeyboardActions,
  keyboardOptions: KeyboardOptions,
  passwordVisible: Boolean,
  onToggleVisibility: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true
) {
  // Masking changes only what is drawn: text and onValueChange still carry the raw characters
  // typed.
  val visualTransformation = if (passwordVisible) VisualTransformation.None
  else PasswordVisualTransformation()

  PasswordFieldLayout(
    text = text,
    hint = hint,
    onValueChange = onValueChange,
    validationResult = validationResult,
    keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
    keyboardActions = keyboardActions,
    textFieldModifier = modifier,
    variant = FieldVariant.Default,
    visualTransformation = visualTransformation,
    trailingIcon = {
      val icon = if (passwordVisible) R.drawable.ic_eye_open else R.drawable.ic_eye_closed
      val iconDescription = stringResource(R.string.component_accessibility_togglePasswordVisibility)
      val interactionSource = remember {
        // Remembered so the ripple's interaction state survives recompositions of the trailing
        // icon.
        MutableInteractionSource()
      }
      ResourceIcon(
        icon,
        IconSize.Fixed(28.dp, 28.dp),
        ForegroundColor,
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = ripple(bounded = false, radius = 16.dp),
          enabled = true,
          role = Role.Switch,
          onClick = onToggleVisibility
        ),
        iconDescription
      )
    },
    enabled = enabled
  )
}

@Composable
fun PasswordFieldLayout(
  text: String,
  hint: String,
  onValueChange: (String) -> Unit,
  validationResult: ValidationResult,
  keyboardOptions: KeyboardOptions,
  keyboardActions: KeyboardActions,
  modifier: Modifier = Modifier,
  textColor: Color = ForegroundColor,
  placeholderColor: Color = SecondaryColor,
  cursorColor: Color = ForegroundColor,
  containerColor: Color = FieldBackgroundColor,
  textStyle: TextStyle = LocalAppTypography.current.textField,
  messageColor: Color = placeholderColor,
  textFieldModifier: Modifier = Modifier,
  variant: FieldVariant = FieldVariant.Default,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  trailingIcon: (@Composable () -> Unit)? = null,
  enabled: Boolean = true
) {
  // The same alert colour is used for the invalid border and is also passed to StyledTextField.
  // For example, an Invalid result gives both border arguments AlertColor, while any other result
  // gives both NeutralBorderColor.
  val alertColor = AlertColor
  // The border switches to the alert colour while the input is invalid.
  val borderColor = if (validationResult is ValidationResult.Invalid) alertColor else NeutralBorderColor

  Column(modifier = modifier) {
    // Arguments are positional, so their order must match StyledTextField's parameter list
    // exactly. Adding or reordering a parameter there would shift these values without any compile
    // error wherever the types still match.
    StyledTextField(
      text,
      hint,
      onValueChange,
      keyboardOptions,
      keyboardActions,
      textFieldModifier.then(Modifier.defaultMinSize()),
      textStyle,
      variant,
      textColor,
      Color.Transparent,
      cursorColor,
      placeholderColor,
      enabled,
      false,
      null,
      null,
      trailingIcon,
      0.dp,
      false,
      visualTransformation,
      null,
      borderColor,
      borderColor,
      containerColor,
      0.dp,
      2,
      16.dp,
      12,
      RoundedCornerShape(8),
      48,
      alertColor,
      16.dp
    )

    // Placed inside the column below the field and always composed. messageColor defaults to
    // placeholderColor unless the caller supplies its own.
    ValidationMessage(validationResult, color = messageColor)
  }
}
