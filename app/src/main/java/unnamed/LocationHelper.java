/*
 * Keeps one process-wide instance, created on the first request from the caller's application
 * context and its location service. A mutable state record for fix status and last update time is
 * attached to that instance.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

/**
 * Holds the application context and the system location manager as a lazily
 * created singleton.
 */
public final class LocationHelper
{

    public static LocationHelper instance;

    public final LocationState state;
    public final Context context;
    public final LocationManager locationManager;

    public LocationHelper(@NonNull Context context, @NonNull LocationManager locationService)
    {
        this.state = new LocationState();
        this.context = context;
        this.locationManager = locationService;
    }

    public static LocationHelper getInstance(@NonNull Context context)
    {
        if (instance == null)
        {
            // Using the application context instead of the one passed in means the singleton does
            // not hold on to a short-lived context.
            Context applicationContext = context.getApplicationContext();

            // getSystemService can return null, in which case locationManager stays null for the
            // life of the instance.
            instance = new LocationHelper(applicationContext,
                    (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE));
        }
        return instance;
    }

    /**
     * Starts with hasFix false and lastUpdatedMillis 0; nothing in this class changes those
     * values.
     */
    public static final class LocationState
    {
        public boolean hasFix;
        public long lastUpdatedMillis;
    }
}
