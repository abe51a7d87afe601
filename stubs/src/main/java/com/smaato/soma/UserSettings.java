// Stand-in for the Smaato SOMA SDK (com.smaato.soma, not served here).
// Only the members the app calls; no banner is fetched: every load answers NO_AD_AVAILABLE.
package com.smaato.soma;

public class UserSettings {
    private double latitude, longitude;

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
}
