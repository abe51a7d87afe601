/*
 * Schedules one-shot location lookups through AsyncTaskScheduler and keeps the latest result.
 * startTask runs a GeoLocationTask whose callback stores the location in a static field, so every
 * instance shares it. The static criteria, rebuilt by each constructor, is read by the task when
 * it picks a provider.
 */
package com.galrerel.headerbidding;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.support.v4.content.ContextCompat;

final class GeoLocationManager extends AsyncTaskScheduler {

    private static final String TAG = GeoLocationManager.class.getCanonicalName();
    // specified 0.0 for default value, because null is not possible.
    static final double FALLBACK_LOCATION = 0.0;

    private static Criteria sCriteria;
    private static Location sLocation;

    GeoLocationManager(Context context) {
        super(context);

        // Coarse accuracy at low power, with cost allowed, steers the provider choice made in
        // GeoLocationTask.
        sCriteria = new Criteria();
        sCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        sCriteria.setCostAllowed(true);
        sCriteria.setPowerRequirement(Criteria.POWER_LOW);
    }

    @Override
    public boolean permissionsGranted() {
        return isLocationPermissionGranted(getApplicationContext());
    }

    @Override
    void startTask() {
        GeoLocationTask.Callback callback = new GeoLocationTask.Callback() {
            @Override
            public void onLocationRetrieved(Location location) {
                // The task passes on only non-null locations, so a failed lookup keeps the
                // previous one.
                setLocation(location);
            }
        };
        new GeoLocationTask(getApplicationContext(), callback).execute();

    }

    void setLocation(Location location) {
        sLocation = location;
    }

    public Location getLocation() {
        return sLocation;
    }

    /**
     * Call hasLocation first; with no location yet, these getters throw NullPointerException.
     */
    public double getLatitude() {
        return sLocation.getLatitude();
    }

    public double getLongitude() {
        return sLocation.getLongitude();
    }

    String getLongitudeAsString() {
        return Double.toString(getLongitude());
    }

    String getLatitudeAsString() {
        return Double.toString(getLatitude());
    }

    public boolean hasLocation() {
        return sLocation != null;
    }

    Criteria getCriteria() {
        return sCriteria;
    }

    static boolean isLocationPermissionGranted(Context context) {
        // Either coarse or fine location permission is enough.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED);
    }
}
