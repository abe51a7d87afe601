/*
 * Reads theme parameters from the launching intent and applies the resolved theme before any
 * layout is inflated. After each setContentView it looks up the toolbar and back button and wires
 * the button to back navigation. It implements MessagesDelegate by forwarding to
 * lifecycleDelegate, which is fixed to MessagesDelegate.None, attaching on resume and destroying
 * on stop. Subclasses pass a layout id, where 0 means they set content themselves, and name a
 * toolbar type.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType

abstract class BaseLandaZoActivity(
    val layoutResId: Int
) : BaseActivity(), MessagesDelegate {

    val lifecycleDelegate: MessagesDelegate = MessagesDelegate.None
    var backButton: ImageView? = null
    var toolbar: Toolbar? = null
    var themeParams: LandaZoThemeParams = LandaZoThemeParams.default()

    abstract fun getToolbarType(): ToolbarType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the default parameters when there are no extras or the key is absent.
        themeParams = intent.extras?.getCompat(
            "extra_theme_params",
            LandaZoThemeParams::class.java
        ) ?: LandaZoThemeParams.default()
        // This must run before setContentView, or the inflated views would miss the resolved
        // theme.
        setTheme(
            ThemeResolver.resolve(
                this,
                themeParams
            )
        )
        if (layoutResId != 0) {
            setContentView(layoutResId)
        }
    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Either lookup gives null when the layout lacks that id, and the safe call below then
        // skips wiring the button.
        backButton = findViewById(R.id.ivBack)
        toolbar = findViewById(R.id.landazo_toolbar)

        backButton?.setOnClickListener { onBackPressed() }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        backButton = findViewById(R.id.ivBack)
        toolbar = findViewById(R.id.landazo_toolbar)
        backButton?.setOnClickListener { onBackPressed() }
    }

    /** The close (back) button's icon. */
    fun setCloseIcon(@DrawableRes icon: Int) {
        backButton?.setImageResource(icon)
    }

    final override fun destroy() {
        lifecycleDelegate.destroy()
    }


    override fun onResume() {
        super.onResume()
        lifecycleDelegate.attach(this)
    }

    final override fun attach(context: Context) {
        lifecycleDelegate.attach(context)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home item acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onStop() {
        super.onStop()
        lifecycleDelegate.destroy()
    }
}
