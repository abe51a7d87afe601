package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the comments SDK's activities (NavigationActivity, BaseLandaZoActivity and the SDK's
 * screens): an AppCompatActivity, so they get the support fragment manager, the back-press
 * dispatcher and AppCompat theming.
 */
abstract class BaseActivity : AppCompatActivity()
