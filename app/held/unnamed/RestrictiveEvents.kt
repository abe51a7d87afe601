/*
 * Keeps per-event parameter rules and a set of flagged event names. loadRestrictiveParams fills
 * both from a JSON string in the settings fetched for the current application id, and the two
 * query methods read them. Every failure is caught and ends loading early, which can leave the
 * collections cleared or only partly filled. Until a load adds entries, queries return null or
 * false.
 */
package unnamed

import com.facebook.internal.n0
import com.facebook.internal.w
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEvents {
    private val restrictiveRules: MutableList<RestrictiveEventRule> = ArrayList()
    private val restrictiveEventNames: MutableSet<String> = CopyOnWriteArraySet()
    private var loadStarted = false
    fun loadRestrictiveParams() {
        loadStarted = true
        var restrictiveEventJsonString: String? = null
        try {
            val appSettings = w.f(SdkSettings.applicationId(), false)
            restrictiveEventJsonString = appSettings?.m
            // A null or empty string returns before anything is cleared, so rules from an earlier
            // load stay in place.
            if (restrictiveEventJsonString == null || restrictiveEventJsonString.isEmpty()) {
                return
            }
        } catch (e: Exception) {
            return
        }
        try {
            val jsonContentObject = JSONObject(restrictiveEventJsonString)
            try {
                restrictiveRules.clear()
            } catch (e: Exception) {
                return
            }
            try {
                restrictiveEventNames.clear()
                // Each top-level key is an event name whose value must be an object. getJSONObject
                // throws otherwise, which stops the loop with only the earlier events loaded.
                for (eventName in jsonContentObject.keys()) {
                    val ev = jsonContentObject.getJSONObject(eventName)
                    if (ev != null) {
                        val ruleObject = ev.optJSONObject("restrictive_param")
                        val restrictiveRuleFromJson =
                            RestrictiveEventRule(eventName, HashMap<String, String>())
                        // Only events with a restrictive_param object get a rule. An event can
                        // still be flagged through process_event_name without one.
                        if (ruleObject != null) {
                            restrictiveRuleFromJson.restrictiveParams = n0.k(ruleObject)
                            restrictiveRules.add(restrictiveRuleFromJson)
                        }
                        if (ev.has("process_event_name")) {
                            restrictiveEventNames.add(restrictiveRuleFromJson.eventName)
                        }
                    }
                }
            } catch (e: Exception) {
                return
            }
        } catch (e: Exception) {
            return
        }
    }

    fun getRestrictiveParam(eventName: String?, paramKey: String?): String? {
        try {
            // The loop runs over a snapshot, so a reload during the scan is not seen by it. Any
            // exception, including one while copying, yields null.
            val safeRulesCopy: List<RestrictiveEventRule> = ArrayList(restrictiveRules)
            for (rule in safeRulesCopy) {
                // This is a linear scan: the first rule with this event name that has paramKey as
                // a key supplies the value.
                if (eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (paramKey == key) {
                            return rule.restrictiveParams.get(key)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    fun isRestrictiveEvent(eventName: String?): Boolean {
        return restrictiveEventNames.contains(eventName)
    }

    class RestrictiveEventRule(
        val eventName: String,
        var restrictiveParams: Map<String, String>
    )
}
