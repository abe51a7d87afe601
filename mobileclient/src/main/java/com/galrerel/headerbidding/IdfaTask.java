/*
 * Fetches the Google Play advertising ID off the main thread and hands it to the SDK's IdfaManager
 * on completion; every failure path yields IdfaManager.FALLBACK instead.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

class IdfaTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = IdfaTask.class.getCanonicalName();
    private Context mApplicationContext;

    IdfaTask(Context context) {
        mApplicationContext = context.getApplicationContext();
    }

    private static boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays FALLBACK when Play Services are missing, the info is null, the user has limited ad
        // tracking, or the lookup throws.
        String result = IdfaManager.FALLBACK;

        if (isPlayServicesAvailable(mApplicationContext)) {
            try {
                // getAdvertisingIdInfo blocks on a service call, which is why it runs in
                // doInBackground rather than on the main thread.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mApplicationContext);

                if(adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                    result = adInfo.getId();
                }
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        } else {
            Logger.log(LogLevel.DEBUG, Log.WARN, TAG, "Google Play Services not available.");
        }

        return result;
    }

    /**
     * Runs on the main thread after doInBackground; it reaches the manager through
     * HeaderBiddingSdk's static getter, which is filled in during sdkInitialize.
     */
    @Override
    protected void onPostExecute(String result) {
        // this sets the async IDFA
        // may be overwritten by the manager if it is disabled
        HeaderBiddingSdk.getIdfaManager().setIdfa(result);

        // do cleanup
        mApplicationContext = null;
    }
}
