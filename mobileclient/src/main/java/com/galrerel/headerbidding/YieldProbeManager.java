package com.galrerel.headerbidding;

import android.content.Context;

import org.json.JSONObject;

/**
 * Adds no behaviour of its own; config parsing goes unchanged to NetworkManager.
 */
final class YieldProbeManager extends NetworkManager {

    private final String TAG = YieldProbeManager.class.getCanonicalName();

    /**
     * Constructor for YieldProbeManager.
     *
     * @param context      the context needed to create/load the YieldProbeManager
     */
    YieldProbeManager(final Context context) {
        super(context);
    }

    @Override
    public void parseNetworkConfig(final JSONObject responseJson) {
        super.parseNetworkConfig(responseJson);
    }
}
