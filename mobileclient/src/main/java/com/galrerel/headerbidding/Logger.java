/*
 * Prints SDK messages to Android's log with PREFIX added to each tag, but only when
 * HeaderBiddingSdk has the message's LogLevel category enabled; exceptions go under DEVELOPER at
 * ERROR priority.
 */
package com.galrerel.headerbidding;

import android.util.Log;

public class Logger {
    private static final String PREFIX = "SOM ";

    public static void log(LogLevel level, int logLevel, String tag, String message) {
        if (HeaderBiddingSdk.isLogLevelEnabled(level)) {
            Log.println(logLevel, PREFIX + tag, message);
        }
    }

    static void logException(String tag, Exception exception) {
        log(LogLevel.DEVELOPER, Log.ERROR, tag, exception.toString());
    }
}
