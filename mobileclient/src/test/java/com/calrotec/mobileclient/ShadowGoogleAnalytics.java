package com.calrotec.mobileclient;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for Google Analytics: play-services-analytics 8.4.0, the served version that still
 * holds its classes, calls play-services-basement internals that basement 18 (which the Firebase
 * libraries need) no longer has. The tracker keeps the screens it was sent.
 */
@Implements(GoogleAnalytics.class)
public class ShadowGoogleAnalytics {
    static final List<String> screens = new ArrayList<>();

    @Implementation
    public static GoogleAnalytics getInstance(Context context) {
        return allocate(GoogleAnalytics.class, new ShadowGoogleAnalytics());
    }

    @Implementation
    public Tracker newTracker(int configResId) {
        return allocate(Tracker.class, new ShadowTracker());
    }

    /** Makes the object without running its constructors, which call the missing internals. */
    static <T> T allocate(Class<T> cls, Object shadow) {
        try {
            java.lang.reflect.Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            T object = cls.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, cls));
            org.robolectric.util.ReflectionHelpers.setField(object, "__robo_data__", shadow);
            return object;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(Tracker.class)
    public static class ShadowTracker {
        private String screen;

        @Implementation public void enableAdvertisingIdCollection(boolean enabled) { }

        @Implementation public void enableExceptionReporting(boolean enabled) { }

        @Implementation public void setAppVersion(String version) { }

        @Implementation public void setPage(String page) { }

        @Implementation public void setScreenName(String name) { screen = name; }

        @Implementation public void send(Map<String, String> hit) { screens.add(screen); }
    }
}
