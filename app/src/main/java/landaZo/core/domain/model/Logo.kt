package landaZo.core.domain.model

import android.graphics.drawable.Drawable

/** The login screen's powered-by line: its text and the logo drawn beside it (LoginLogoBinder). */
data class Logo(val poweredByText: String, val logoIcon: Drawable?)
