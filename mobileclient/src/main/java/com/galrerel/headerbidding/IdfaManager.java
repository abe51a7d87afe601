/*
 * Holds the advertising ID and starts an IdfaTask to fetch it when the inherited scheduling calls
 * startTask; while the manager is disabled any delivered value is replaced by FALLBACK.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.util.Log;

final class IdfaManager extends AsyncTaskScheduler {
    private static final String TAG = IdfaManager.class.getCanonicalName();

    static final String FALLBACK = "0";
    private String idfa = FALLBACK;

    IdfaManager(Context context) {
        super(context);
    }

    @Override
    public void startTask() {
        new IdfaTask(getApplicationContext()).execute();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    boolean permissionsGranted() {
        return true;
    }

    String getIdfa() {
        return idfa;
    }

    void setIdfa(String newIdfa) {
        if (isEnabled()) {
            idfa = newIdfa;
        } else {
            idfa = FALLBACK;
            Log.d(TAG, "IDFA is disabled by the SDK. Setting to fallback: " + idfa);
        }
    }

    /**
     * Resetting after disabling also discards an ID already fetched, and later deliveries through
     * setIdfa stay at FALLBACK.
     */
    void disable() {
        setEnabled(false);
        idfa = FALLBACK;
    }
}
