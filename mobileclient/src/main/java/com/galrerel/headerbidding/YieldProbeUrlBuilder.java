/*
 * Builds the YieldProbe bid request URL for one ad slot. createUrl gathers the connection type,
 * the device type from a resource flag, the advertising id, an optional location and the
 * personalized-ads consent from HeaderBiddingSdk. It packs them into a YieldProbeUrlConfig, and
 * buildUrl turns that config into the HTTPS URL. buildUrl reads only the config and the clock, so
 * it can be called with a hand-made config.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

abstract class YieldProbeUrlBuilder {

    static final String AUTHORITY = "ad.yieldlab.net";
    static final String SCHEME = "https";
    static final String PVID = "1";
    static final String JSON = "true";

    static final String KEY_YP_PVID = "pvid";
    static final String KEY_YP_JSON = "json";
    static final String KEY_YP_CACHEBUSTER = "ts";
    static final String KEY_YP_DEVICETYPE = "yl_rtb_devicetype";
    static final String KEY_YP_CONNECTIONTYPE = "yl_rtb_connectiontype";
    static final String KEY_YP_IDFA = "yl_rtb_ifa";
    static final String KEY_YP_LAT = "lat";
    static final String KEY_YP_LONG = "long";
    static final String PATH = "yp";
    static final int TYPE_PHONE = 4;
    static final int TYPE_TABLET = 5;
    private static final String TAG = YieldProbeUrlBuilder.class.getCanonicalName();

    static String createUrl(final Context context,
            final String yieldProbeSlotId) {

        final int connectionType = Connectivity.getConnectionType(context);
        final int deviceType = readDeviceType(context);
        final String idfa = HeaderBiddingSdk.getIdfaManager().getIdfa();

        final boolean hasLocation = HeaderBiddingSdk.getGeoLocationManager().hasLocation();

        // 0.0 is only a placeholder; buildUrl drops coordinates when hasLocation is false.
        double lat = 0.0d;
        double lon = 0.0d;
        if (hasLocation) {
            lat = HeaderBiddingSdk.getGeoLocationManager().getLatitude();
            lon = HeaderBiddingSdk.getGeoLocationManager().getLongitude();
        }

        final boolean isAllowed =
                HeaderBiddingSdk.getPersonalizedAdsManager().personalizedAdsAreAllowed();

        return buildUrl(new YieldProbeUrlConfig(yieldProbeSlotId, deviceType, connectionType, idfa,
                lat, lon, hasLocation, isAllowed));
    }

    static String buildUrl(final YieldProbeUrlConfig config) {
        final Uri.Builder urlBuilder = new Uri.Builder();

        // Path is yp followed by the slot id. Uri.Builder encodes the slot id and every query
        // value, so special characters in them stay inside their own segment or parameter.
        urlBuilder
                .scheme(SCHEME)
                .authority(AUTHORITY)
                .appendPath(PATH)
                .appendPath(config.adSlotId)
                .appendQueryParameter(KEY_YP_PVID, YieldProbeUrlBuilder.PVID)
                .appendQueryParameter(KEY_YP_JSON, JSON)
                .appendQueryParameter(
                        KEY_YP_CACHEBUSTER, Long.toString(System.currentTimeMillis()))
                .appendQueryParameter(KEY_YP_DEVICETYPE,
                        Integer.toString(config.deviceType))
                .appendQueryParameter(KEY_YP_CONNECTIONTYPE,
                        Integer.toString(config.connectionType));

        // The advertising id is sent only with consent, and is skipped when it equals the string
        // "0".
        if (config.personalizedAdsAllowed) {
            if (!config.idfa.equals("0")) {
                urlBuilder.appendQueryParameter(KEY_YP_IDFA, config.idfa);
            }
        }

        // Both latitude and longitude are added together, and only when a location exists and
        // personalized ads are allowed.
        if (config.hasLocationData && config.personalizedAdsAllowed) {
            urlBuilder.appendQueryParameter(KEY_YP_LAT, Double.toString(config.latitude))
                    .appendQueryParameter(KEY_YP_LONG, Double.toString(config.longitude));
        }

        return urlBuilder.build().toString();
    }

    static int readDeviceType(final Context context) {
        // Reads the som_isTablet boolean resource; a tablet maps to 5 and anything else to 4, so
        // on a phone the URL carries yl_rtb_devicetype=4.
        final boolean isTablet = context.getResources().getBoolean(R.bool.som_isTablet);

        final int deviceType = isTablet ? TYPE_TABLET : TYPE_PHONE;

        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "deviceType: " + deviceType);

        return deviceType;
    }
}
