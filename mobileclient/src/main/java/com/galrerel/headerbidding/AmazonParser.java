/*
 * Static readers for the SDK's part of the config. Following org.json's opt methods, a missing app
 * key reads as an empty string and a missing width or height as 0; a 0 size makes a non-overlay
 * AmazonSlot invalid.
 */
package com.galrerel.headerbidding;

import org.json.JSONObject;

abstract class AmazonParser extends Parser {

    static final String KEY_CONFIG = "amazon";
    static final String KEY_APPKEY = "appKey";
    static final String KEY_WIDTH = "width";
    static final String KEY_HEIGHT = "height";

    static JSONObject parseConfig(JSONObject configJson) {
        return parseObject(configJson, KEY_CONFIG);
    }

    static String parseAppKey(JSONObject configJson) {
        return configJson.optString(KEY_APPKEY);
    }

    static int parseWidth(JSONObject configJson) {
        return configJson.optInt(KEY_WIDTH);
    }

    static int parseHeight(JSONObject configJson) {
        return configJson.optInt(KEY_HEIGHT);
    }
}
