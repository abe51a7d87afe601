/*
 * Network manager for the com.amazon.device.ads SDK. It reads an app key from the network config
 * on top of the base parsing, then registers that key with AdRegistration during extra
 * initialization and turns on SDK logging and test mode when the base debug and testing flags are
 * set.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;

import org.json.JSONObject;

final class AmazonManager extends NetworkManager {

    private final String TAG = AmazonManager.class.getCanonicalName();
    private String appKey;

    AmazonManager(Context context) {
        super(context);
    }

    @Override
    void parseNetworkConfig(JSONObject config) {
        super.parseNetworkConfig(config);
        appKey = AmazonParser.parseAppKey(config);
    }

    @Override
    void additionalInitialization() {
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Amazon additional initialization started.");

        // appKey is only assigned in parseNetworkConfig, so that must run first or null is
        // registered.
        AdRegistration.getInstance(this.appKey, getApplicationContext());

        if(isDebug()) {
            AdRegistration.enableLogging(true);
        }

        if(isTesting()) {
            AdRegistration.enableTesting(true);
        }
    }

    String getAppKey() {
        return appKey;
    }

    void setGeoEnabled(boolean enabled) {
        AdRegistration.useGeoLocation(enabled);
    }
}
