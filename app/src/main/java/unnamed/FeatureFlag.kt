package unnamed

import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

/**
 * Represents a single feature flag from the init config.
 *
 * @property key The flag key identifier
 * @property labels List of labels associated with this flag
 * @property value The flag value
 */
class FeatureFlag(
    val key: String,
    val labels: List<String>,
    val value: String,
) {

    companion object {
        /**
         * All feature flags parsed so far.
         */
        @JvmField
        val registry = CopyOnWriteArraySet<FeatureFlag>()
    }

    object FeatureFlagParser {
        @JvmStatic
        fun populateRegistry(featuresJson: JSONObject) {
            for (key in featuresJson.keys()) {
                // Entries that are not objects are skipped. A missing "k" or "v" reads as an empty
                // string.
                val flag = featuresJson.optJSONObject(key) ?: continue
                val labelString = flag.optString("k")
                val value = flag.optString("v")
                // Flags without labels are never registered, but the value may still be empty.
                if (labelString.isEmpty()) continue

                val labels = labelString.split(",")
                registry.add(FeatureFlag(key, labels, value))
            }
        }

        @JvmStatic
        fun copyRegistry(): HashSet<FeatureFlag> = HashSet(registry)
    }
}
