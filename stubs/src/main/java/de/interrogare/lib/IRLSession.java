// Stand-in for the Interrogare survey library (de.interrogare.lib, not served here).
// Only the members the app calls; it shows no survey.
package de.interrogare.lib;

import android.app.Activity;

public class IRLSession {
    private static boolean started;

    public static void initIRLSession(Activity activity, String appId, boolean debug) {
    }

    public static void startSession() {
        started = true;
    }
}
