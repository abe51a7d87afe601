/*
 * Holds every value buildUrl needs, so URL building does not touch the SDK singletons. createUrl
 * fills all fields once through the constructor. latitude and longitude are read only when both
 * hasLocationData and personalizedAdsAllowed are true.
 */
package com.galrerel.headerbidding;

final class YieldProbeUrlConfig {
    String adSlotId;
    int deviceType;
    int connectionType;
    String idfa;
    double latitude;
    double longitude;
    boolean hasLocationData;
    boolean personalizedAdsAllowed;

    YieldProbeUrlConfig(final String adSlotId, final int deviceType, final int connectionType,
            final String idfa, final double latitude, final double longitude,
            final boolean hasLocationData, final boolean personalizedAdsAllowed) {
        this.adSlotId = adSlotId;
        this.deviceType = deviceType;
        this.connectionType = connectionType;
        this.idfa = idfa;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasLocationData = hasLocationData;
        this.personalizedAdsAllowed = personalizedAdsAllowed;
    }
}
