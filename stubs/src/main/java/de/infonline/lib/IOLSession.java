// Stand-in for the INFOnline measurement library (de.infonline.lib, not served here).
// Only the members the app calls; nothing is sent: the logged events are kept in a list.
package de.infonline.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IOLSession {
    /** The events logged in this process, for checks. */
    public static final List<String> loggedEvents = new ArrayList<>();
    private static boolean running;

    public static void initIOLSession(Context context, String offerIdentifier, boolean debug) {
    }

    public static void startSession() {
        running = true;
    }

    public static void terminateSession() {
        running = false;
    }

    public static void logEvent(IOLEventType type, String code, String comment) {
        loggedEvents.add(type + ":" + code);
    }
}
