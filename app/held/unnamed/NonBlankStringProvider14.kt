package unnamed

/** Reads the value stored under [key], treating a blank value as absent. */
public class NonBlankStringProvider(
    val settingsStore: Subscribable,
    val key: String,
) : () -> String? {

    override fun invoke(): String? {
        // A value made only of whitespace returns null, the same as a missing key.
        return settingsStore.getString(key)?.ifBlank { null }
    }
}
