/*
 * Static readers for the YieldProbe section of the SDK config and for fields of a single ad object
 * in a bid response. Missing string fields come back as "" through optString rather than throwing,
 * and a missing priority becomes FB_PRIO.
 */
package com.galrerel.headerbidding;

import org.json.JSONObject;

abstract class YieldProbeParser extends Parser {

    static final String KEY_CONFIG = "yieldProbe";
    static final String KEY_TARGETING_IDENTIFIER = "targetingIdentifier";
    static final String KEY_YL_ID = "id";
    static final String KEY_YL_ADVERTISER = "advertiser";
    static final String KEY_YL_DID = "did";
    static final String KEY_YL_PID = "pid";
    static final String KEY_YL_PVID = "pvid";
    static final String KEY_YL_PRIO = "prio";
    static final String KEY_YL_CURL = "curl";
    static final String KEY_YL_FORMAT = "format";
    static final int FB_PRIO = 14;

    static JSONObject parseConfig(final JSONObject sdkConfig) {
        return parseObject(sdkConfig, KEY_CONFIG);
    }

    static int parsePriority(final JSONObject yieldProbeBidJson) {
        // optInt returns 14 when "prio" is absent or cannot be converted to an int.
        return yieldProbeBidJson.optInt(KEY_YL_PRIO, FB_PRIO);
    }

    static String parseTargetingIdentifier(final JSONObject bidConfig) {
        // Read from the slot config, not from a bid response; the result is "" when the key is
        // absent.
        return bidConfig.optString(KEY_TARGETING_IDENTIFIER);
    }

    static String parsePageViewId(final JSONObject jsonAd) {
        return jsonAd.optString(YieldProbeParser.KEY_YL_PVID);
    }

    static String parsePartnershipId(final JSONObject jsonAd) {
        return jsonAd.optString(YieldProbeParser.KEY_YL_PID);
    }

    static String parseDid(final JSONObject jsonAd) {
        return jsonAd.optString(KEY_YL_DID);
    }
}
