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

/** The keys the tree's own readers name for a property (DisclaimersProvider, OptionalTabProvider). */
private val treeKeys = mapOf("bettingArticleDisclaimers" to "betting_disclaimers", "optionalBottomTabConfig" to "optional_bottom_tab")

/** The settings key a RemoteConfig property reads: the tree's key where a reader names one, else its name in snake case. */
fun remoteConfigKey(property: KProperty<*>): String =
    treeKeys[property.name] ?: property.name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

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
): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, property ->
    val key = remoteConfigKey(property)
    val value: Any? = when (default) {
        is Boolean -> settingsStore.getBoolean(key)
        is Long -> settingsStore.getLong(key)
        is Int -> settingsStore.getLong(key)?.toInt()
        is Double -> settingsStore.getString(key)?.toDoubleOrNull()
        is String -> settingsStore.getString(key)?.takeIf { it.isNotBlank() }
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
): ReadOnlyProperty<Any?, String> = ReadOnlyProperty { _, property ->
    settingsStore.getString(remoteConfigKey(property)) ?: ""
}

/** A JSON value under the property's key, decoded as [S]; missing or malformed (reported) reads as null. */
inline fun <reified S> remoteConfigJson(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
): ReadOnlyProperty<Any?, S?> = remoteConfigJson<S, S?>(settingsStore, jsonConfig, errorReporter) { it }

/** As above, with the decoded value (null when missing or malformed) passed through [map]. */
inline fun <reified S, R> remoteConfigJson(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    crossinline map: (S?) -> R,
): ReadOnlyProperty<Any?, R> {
    val serializer = serializer<S>()
    return ReadOnlyProperty { _, property ->
        map(decodeRemoteConfigJson(settingsStore, jsonConfig, errorReporter, remoteConfigKey(property), serializer))
    }
}

fun <S> decodeRemoteConfigJson(
    settingsStore: SettingsStore,
    jsonConfig: JsonConfig,
    errorReporter: ErrorHandler,
    key: String,
    serializer: KSerializer<S>,
): S? {
    val value = settingsStore.getString(key) ?: return null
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
