/*
 * Keeps a palette of twelve colors plus a light flag, each wrapped as a ColorValue in its own
 * Compose mutable state. Public getters unwrap eight colors to Long and expose isLight. Because
 * every getter reads through a state's value, Compose tracks reads made during composition.
 * primaryVariant, secondaryVariant, onSecondary and onError have no public getter and appear only
 * in toString.
 */
package unnamed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ThemeColors4 internal constructor(
    primary: Long,
    primaryVariant: Long,
    secondary: Long,
    secondaryVariant: Long,
    background: Long,
    surface: Long,
    error: Long,
    onPrimary: Long,
    onSecondary: Long,
    onBackground: Long,
    onSurface: Long,
    onError: Long,
    isLight: Boolean
) {

    private val primaryState = mutableStateOf(ColorValue(primary))
    /**
     * The property has the same name as the constructor parameter. Inside this initializer the
     * name resolves to the Long parameter, not to the property being declared, and the same holds
     * for the other same-named states.
     */
    private val primaryVariant =
        mutableStateOf(ColorValue(primaryVariant))
    private val secondaryState = mutableStateOf(ColorValue(secondary))
    private val secondaryVariant =
        mutableStateOf(ColorValue(secondaryVariant))
    private val backgroundState = mutableStateOf(ColorValue(background))
    private val surfaceState = mutableStateOf(ColorValue(surface))
    private val errorState = mutableStateOf(ColorValue(error))
    private val onPrimaryState = mutableStateOf(ColorValue(onPrimary))
    private val onSecondary = mutableStateOf(ColorValue(onSecondary))
    private val onBackgroundState = mutableStateOf(ColorValue(onBackground))
    private val onSurfaceState = mutableStateOf(ColorValue(onSurface))
    private val onError: MutableState<ColorValue> = mutableStateOf(ColorValue(onError))
    private val lightFlag = mutableStateOf(isLight)

    /**
     * Unwraps twice: the state's value gives the ColorValue, and that object's value gives the
     * Long.
     */
    val primary: Long
        get() = primaryState.value.value
    val secondary: Long
        get() = secondaryState.value.value
    val background: Long
        get() = backgroundState.value.value
    val surface: Long
        get() = surfaceState.value.value
    val error: Long
        get() = errorState.value.value
    val onPrimary: Long
        get() = onPrimaryState.value.value
    val onBackground: Long
        get() = onBackgroundState.value.value
    val onSurface: Long
        get() = onSurfaceState.value.value

    /**
     * Reads the state each time, so the result is never a cached copy.
     */
    val isLight: Boolean get() = lightFlag.value

    override fun toString(): String {
        // Getter-backed colors are wrapped again in ColorValue, while the four private states
        // print their ColorValue directly. Both paths print through ColorValue's toString.
        return "Colors(primary=${ColorValue(primary)}, " +
            "primaryVariant=${primaryVariant.value}, " +
            "secondary=${ColorValue(secondary)}, " +
            "secondaryVariant=${secondaryVariant.value}, " +
            "background=${ColorValue(background)}, " +
            "surface=${ColorValue(surface)}, " +
            "error=${ColorValue(error)}, " +
            "onPrimary=${ColorValue(onPrimary)}, " +
            "onSecondary=${onSecondary.value}, " +
            "onBackground=${ColorValue(onBackground)}, " +
            "onSurface=${ColorValue(onSurface)}, " +
            "onError=${onError.value}, " +
            "isLight=${isLight})"
    }
}
