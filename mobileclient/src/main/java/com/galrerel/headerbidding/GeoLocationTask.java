/*
 * Gets one location fix in the background and hands it to a callback on the main thread.
 * doInBackground checks that location is on and permitted, picks the best enabled provider using
 * the criteria from HeaderBiddingSdk's GeoLocationManager, and registers this object as the
 * listener. The listener methods set mLocation and quit the looper. onPostExecute then passes on a
 * non-null result and drops all references.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import static com.galrerel.headerbidding.LogLevel.DEBUG;
import static com.galrerel.headerbidding.LogLevel.DEVELOPER;

/**
 * A one-shot lookup. It starts a looper thread for the lookup, requests a single update and
 * blocks until a listener callback quits that looper.
 */
final class GeoLocationTask extends AsyncTask<Void, Void, Location> implements LocationListener {

    private static final String TAG = GeoLocationTask.class.getCanonicalName();

    interface Callback {
        void onLocationRetrieved(Location location);
    }

    private Context applicationContext;
    private LocationManager mLocationManager;
    private String mProvider;
    private Location mLocation;
    private Callback mCallback;

    GeoLocationTask(Context context, Callback callback) {
        applicationContext = context.getApplicationContext();
        mLocationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        mCallback = callback;
    }

    private boolean isLocationEnabled() {
        return isLocationEnabled(mLocationManager);
    }

    /**
     * True when either the GPS or the network provider is on; otherwise no lookup is tried.
     */
    static boolean isLocationEnabled(final LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean isLocationPermissionGranted() {
        return GeoLocationManager.isLocationPermissionGranted(applicationContext);
    }

    /**
     * enabledOnly is true, so only a provider that is currently on is chosen; with none, the
     * result is null and the request below fails into the generic catch.
     */
    private void updateBestProvider() {
        mProvider = getBestProvider(mLocationManager, HeaderBiddingSdk.getGeoLocationManager().getCriteria());
    }

    private static String getBestProvider(final LocationManager locationManager, Criteria criteria) {
        return locationManager.getBestProvider(criteria, true);
    }

    @Override
    protected Location doInBackground(Void... params) {
        if (!isCancelled() && isLocationEnabled() && isLocationPermissionGranted()) {
            // Each lookup gets its own looper thread, since a quit looper cannot be reused. The
            // listener callbacks run there.
            HandlerThread looperThread = new HandlerThread(TAG);
            looperThread.start();

            try {
                updateBestProvider();

                Logger.log(DEVELOPER, Log.DEBUG, TAG, "Requesting single update from provider: " + mProvider);

                mLocationManager.requestSingleUpdate(mProvider, this, looperThread.getLooper());
            } catch (SecurityException se) {
                Logger.log(DEBUG, Log.ERROR, TAG, "Requesting location update failed: " + se);
                // Quitting the looper lets its thread end, since no listener callback will do so.
                looperThread.quit();
                return null;
            } catch (Exception e) {
                Logger.log(DEBUG, Log.ERROR, TAG, "Something went wrong while requesting a location update: " + e);
                looperThread.quit();
                return null;
            }

            // Blocks this background thread until a listener callback quits the looper.
            try {
                // Returns once the looper thread has ended; a thread's end happens-before join
                // returns, so the mLocation written on that thread is visible below.
                looperThread.join();
            } catch (InterruptedException ie) {
                // On interrupt the looper is quit but not awaited, so mLocation may still be null
                // here.
                looperThread.quit();
            }

            // Detaches the listener whatever ended the wait, such as an out-of-service status, so
            // no later update reaches a finished task.
            mLocationManager.removeUpdates(this);

            return mLocation;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Location location) {
        Log.d(TAG, "Location is: " + location);
        // A null result is not passed on, so the callback only receives a real fix.
        if (location != null) {
            Log.d(TAG, "Passing new Location to callback.");
            mCallback.onLocationRetrieved(location);
        }

        // Release references once the task is done.
        mLocationManager = null;
        mLocation = null;
        applicationContext = null;
        mProvider = null;
        mCallback = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // this method runs only in the context of the background thread
        mLocation = location;

        // Here myLooper is the lookup thread's looper; quitting it ends that thread so the join in
        // doInBackground returns.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            looper.quit();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (provider.equals(mProvider)) {
            Log.d(TAG, "Status update for given provider: " + provider + "status: " + status);
            Looper looper = Looper.myLooper();
            // Only OUT_OF_SERVICE ends the wait, leaving mLocation null; other statuses keep
            // waiting.
            if (status == LocationProvider.OUT_OF_SERVICE && looper != null) {
                looper.quit();
                Log.d(TAG, "Provider " + provider + " status changed to out of service. Cancelling task.");
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {

        Log.d(TAG, "Provider: " + provider + " has been disabled.");

        Looper looper = Looper.myLooper();
        // Losing the chosen provider ends the wait with no location; other providers are ignored.
        if (provider.equals(mProvider) && looper != null) {
            looper.quit();
        }
    }
}
