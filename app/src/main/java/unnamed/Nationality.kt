package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/** A player's nationality: its name, flag and code. */
data class Nationality(val name: String, val flag: ImageUrl, val code: String?)
