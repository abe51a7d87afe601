/*
 * Static helpers that read settings out of JSON config objects, used both for the global SDK
 * config and for each network's config. Boolean flags go through isKeyEnabled, nested objects and
 * arrays come back as null when absent or of the wrong type, and numbers and strings use
 * JSONObject's opt methods with the DEFAULT_ constants as fallbacks.
 */
package com.galrerel.headerbidding;

import android.util.Log;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class Parser {
    static final String TAG = Parser.class.getCanonicalName();

    static final String KEY_ID = "id";
    static final String KEY_ENABLED = "enabled";
    static final String KEY_TESTING = "testing";
    static final String KEY_DEBUG = "debug";
    static final String KEY_GEO = "geo";

    static final String KEY_NAME = "name";

    static final String KEY_LOGLEVELS = "logLevels";

    static final String KEY_SIMPLIFIED_CONSENT = "simplifiedConsent";

    static final String KEY_TTL = "ttl";

    static final String KEY_OFFSET = "offset";

    static final String KEY_TYPE = "type";
    static final String KEY_SLOTS = "slots";
    static final String KEY_STACKSIZE = "stackSize";

    static final boolean DEFAULT_ENABLED = true;
    static final boolean DEFAULT_TESTING = false;
    static final boolean DEFAULT_DEBUG = false;
    static final boolean DEFAULT_GEO = false;
    static final boolean DEFAULT_SIMPLIFIED_CONSENT = true;

    static final int DEFAULT_TTL = 300;
    static final int DEFAULT_STACKSIZE = 1;
    static final int DEFAULT_OFFSET = 0;

    static final String DEFAULT_TYPE = "banner";

    /**
     * When Validator.configAndKeyPresent rejects the config or key the answer is false whatever
     * defaultValue says; defaultValue applies only when the key is there but optBoolean cannot
     * read it as a boolean, e.g. "enabled": 5.
     */
    private static boolean isKeyEnabled(JSONObject config, String key, boolean defaultValue) {
        if (!Validator.configAndKeyPresent(config, key)) {
            return false;
        }

        return config.optBoolean(key, defaultValue);
    }


    static boolean isEnabled(JSONObject config) {
        return isKeyEnabled(config, KEY_ENABLED, DEFAULT_ENABLED);
    }

    static boolean isTestingEnabled(JSONObject config) {
        return isKeyEnabled(config, KEY_TESTING, DEFAULT_TESTING);
    }

    static boolean isDebugEnabled(JSONObject config) {
        return isKeyEnabled(config, KEY_DEBUG, DEFAULT_DEBUG);
    }

    static boolean isGeoEnabled(JSONObject config) {
        return isKeyEnabled(config, KEY_GEO, DEFAULT_GEO);
    }

    static boolean isSimplifiedConsentEnabled(JSONObject config) {
        return isKeyEnabled(config, KEY_SIMPLIFIED_CONSENT, DEFAULT_SIMPLIFIED_CONSENT);
    }


    static JSONObject parseObject(JSONObject config, String key) {
        if (!Validator.configAndKeyPresent(config, key)) {
            return null;
        }

        // A key holding something other than an object is logged through Logger and turned into
        // null, the same as a missing key.
        try {
            return config.getJSONObject(key);
        } catch (JSONException e) {
            Logger.logException(TAG, e);
        }

        return null;
    }

    /**
     * Same contract as parseObject, for arrays; NetworkManager relies on the null to disable a
     * network with no slots.
     */
    static JSONArray parseArray(JSONObject config, String key) {
        if (!Validator.configAndKeyPresent(config, key)) {
            return null;
        }

        try {
            return config.getJSONArray(key);
        } catch (JSONException e) {
            Logger.logException(TAG, e);
        }

        return null;
    }


    static JSONArray parseLogLevelsArray(JSONObject config) {
        return parseArray(config, KEY_LOGLEVELS);
    }

    /**
     * Never returns null: an absent array gives an empty set. Entries match case-insensitively,
     * unknown ones are dropped and repeats collapse, so ["debug", "Request", "foo", "DEBUG"]
     * yields {DEBUG, REQUEST}.
     */
    static HashSet<LogLevel> parseLogLevels(JSONObject config) {
        HashSet<LogLevel> levels = new HashSet<>();

        JSONArray levelsArray = parseLogLevelsArray(config);
        if (!Validator.notNull(levelsArray)) {
            Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "No LogLevels found.");
            return levels;
        }

        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "LogLevels found. Looping array.");

        for (int i = 0; i < levelsArray.length(); i++) {
            String levelString = levelsArray.optString(i);
            LogLevel level = LogLevel.fromString(levelString);
            if (Validator.notNull(level)) {
                Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Adding LogLevel " + level);

                levels.add(level);
            }
        }

        return levels;
    }


    static JSONArray parseSlotsArray(JSONObject config) {
        return parseArray(config, KEY_SLOTS);
    }

    /**
     * These readers dereference config directly, so callers must pass a non-null object.
     */
    static String parseType(JSONObject config) {
        return config.optString(KEY_TYPE, DEFAULT_TYPE);
    }

    static String parseId(JSONObject config) {
        return config.optString(KEY_ID);
    }

    static int parseOffset(JSONObject config) {
        return config.optInt(KEY_OFFSET, DEFAULT_OFFSET);
    }

    static int parseStackSize(JSONObject config) {
        return config.optInt(KEY_STACKSIZE, DEFAULT_STACKSIZE);
    }

    /**
     * optInt also accepts numeric strings and falls back to the default for absent or non-numeric
     * values, e.g. "ttl": "120" gives 120 and "ttl": "soon" gives 300.
     */
    static int parseTimeToLive(JSONObject config) {
        return config.optInt(KEY_TTL, DEFAULT_TTL);
    }

    static String parseName(JSONObject config) {
        return config.optString(KEY_NAME);
    }
}
