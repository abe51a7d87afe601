package com.galrerel.headerbidding;

import android.util.Log;

/**
 * LogLevel is used to conditionally show different SDK logs.
 */
public enum LogLevel {
    DEBUG("debug"),             // debug messages on the SDK and the managers
    RESPONSE("response"),       // JSON responses from the Header Bidding partners
    REQUEST("request"),         // JSON request specification by the SDK
    DEVELOPER("developer"),     // logs for app developers to check their config
    // may show configuration errors
    DEVELOPER_ERRORS("developerErrors");

    public static final String TAG = LogLevel.class.getCanonicalName();

    private String text;

    LogLevel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Converts string to LogLevel.
     * In case String is not found, we return null.
     */
    public static LogLevel fromString(String text) {
        // Matching ignores case, so "DEBUG" and "developererrors" both match. A null text matches
        // nothing and returns null.
        for (LogLevel logLevel : values()) {
            if (logLevel.text.equalsIgnoreCase(text)) {
                return logLevel;
            }
        }

        // This message is printed only when DEVELOPER logging is enabled.
        Logger.log(DEVELOPER, Log.ERROR, TAG, "Unknown LogLevel: " + text);

        return null;
    }
}
