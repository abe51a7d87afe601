package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** The JSON format remote config values are decoded with; unknown keys are skipped. */
class JsonConfig(val json: Json = Json { ignoreUnknownKeys = true }) {
    fun <T> decode(serializer: KSerializer<T>, value: String): T = json.decodeFromString(serializer, value)
}

/** A class that names a property's key and reads its stored value (DisclaimersProvider, TrendingMpuSlotLookup, ...). */
typealias KeyReader = (SettingsStore) -> () -> Any?

/** The settings key of a property no class names a key for: its name in snake case. */
fun remoteConfigKey(property: KProperty<*>): String =
    property.name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

/** The store as [KeyReader]'s class sees it, noting the key the class reads. */
private class KeyNotingStore(private val store: SettingsStore) : SettingsStore by store {
    var key: String? = null

    override fun getString(key: String): String? = store.getString(key).also { this.key = key }
    override fun getBoolean(key: String): Boolean? = store.getBoolean(key).also { this.key = key }
    override fun getLong(key: String): Long? = store.getLong(key).also { this.key = key }
}

/** A key class that reads a [KeyValueStore] (AdUnitLookup, HomepageInterstitialAdUnitProvider, ...), on the settings store. */
fun keyValueReader(reader: (KeyValueStore) -> () -> Any?): KeyReader = { reader(SettingsKeyValueStore(it)) }

/** The settings store as a [KeyValueStore]; remote config is read only. */
private class SettingsKeyValueStore(private val store: SettingsStore) : KeyValueStore {
    override fun getBooleanOrNull(key: String) = store.getBoolean(key)
    override fun getBoolean(key: String, defaultValue: Boolean) = store.getBoolean(key) ?: defaultValue
    override fun getInt(key: String, defaultValue: Int) = getIntOrNull(key) ?: defaultValue
    override fun getStringOrNull(key: String) = store.getString(key)
    override fun getString(key: String, defaultValue: String) = store.getString(key) ?: defaultValue
    override fun getLongOrNull(key: String) = store.getLong(key)
    override fun getIntOrNull(key: String) = store.getLong(key)?.toInt()
    override fun getFloatOrNull(key: String) = store.getString(key)?.toFloatOrNull()
    override fun getDoubleOrNull(key: String) = store.getString(key)?.toDoubleOrNull()
    override fun putBoolean(key: String, value: Boolean) = readOnly()
    override fun putString(key: String, value: String) = readOnly()
    override fun putLong(key: String, value: Long) = readOnly()
    override fun putInt(key: String, value: Int) = readOnly()
    override fun putFloat(value: Float, key: String) = readOnly()
    override fun putDouble(key: String, value: Double) = readOnly()
    override fun remove(key: String) = readOnly()
    private fun readOnly(): Nothing = throw UnsupportedOperationException("remote config is read only")
}

/** The key and stored text of a property: through [reader], the class for it, else under [remoteConfigKey]. */
fun remoteConfigText(settingsStore: SettingsStore, property: KProperty<*>, reader: KeyReader?): Pair<String, String?> {
    if (reader == null) return remoteConfigKey(property).let { it to settingsStore.getString(it) }
    val store = KeyNotingStore(settingsStore)
    val text = reader(store)()?.toString()
    return (store.key ?: remoteConfigKey(property)) to text
}

/**
 * A typed flag or number under the property's key; a missing key (or one of another type) gives
 * [default]. Int values are stored as Long.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T : Any> remoteConfigValue(
    settingsStore: SettingsStore,
    default: T,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    reader: KeyReader? = null,
): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, property ->
    val (key, text) = remoteConfigText(settingsStore, property, reader)
    val value: Any? = when (default) {
        is Boolean -> settingsStore.getBoolean(key)
        is Long -> settingsStore.getLong(key)
        is Int -> settingsStore.getLong(key)?.toInt()
        is Double -> text?.toDoubleOrNull()
        is String -> text?.takeIf { it.isNotBlank() }
        else -> null
    }
    (value ?: default) as T
}

/** A text value under the property's key; missing reads as "". */
@Suppress("UNUSED_PARAMETER")
fun remoteConfigString(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    reader: KeyReader? = null,
): ReadOnlyProperty<Any?, String> = ReadOnlyProperty { _, property ->
    remoteConfigText(settingsStore, property, reader).second ?: ""
}

/** A JSON value under the property's key, decoded as [S]; missing or malformed (reported) reads as null. */
inline fun <reified S> remoteConfigJson(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    noinline reader: KeyReader? = null,
): ReadOnlyProperty<Any?, S?> = remoteConfigJson<S, S?>(settingsStore, jsonConfig, errorReporter, reader) { it }

/** As above, with the decoded value (null when missing or malformed) passed through [map]. */
inline fun <reified S, R> remoteConfigJson(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    noinline reader: KeyReader? = null,
    crossinline map: (S?) -> R,
): ReadOnlyProperty<Any?, R> {
    val serializer = serializer<S>()
    return ReadOnlyProperty { _, property ->
        val (key, text) = remoteConfigText(settingsStore, property, reader)
        map(decodeRemoteConfigJson(jsonConfig, errorReporter, key, text, serializer))
    }
}

fun <S> decodeRemoteConfigJson(
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    key: String,
    value: String?,
    serializer: KSerializer<S>,
): S? {
    if (value == null) return null
    return try {
        jsonConfig.decode((serializer as KSerializer<Any>).nullable, value) as S?
    } catch (e: SerializationException) {
        errorReporter.onError(
            FcNonFatalException(ErrorCode.RemoteConfigParseError, "Could not parse key: $key, with value: $value because: ${e.message}"),
            false,
        )
        null
    }
}
