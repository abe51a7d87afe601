package unnamed

/**
 * Flag read once from a system property when the object loads.
 */
object SfgFlags {
	@JvmField
	val disableSfg: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
