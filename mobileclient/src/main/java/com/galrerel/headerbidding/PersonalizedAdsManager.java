/*
 * Keeps the personalized-ads consent status and mirrors it into key-value Storage. loadSettings
 * restores the status from the NPA entry. Every change through setPersonalizedAdsStatus writes the
 * status back and, while simplified consent is on, also records a CMP-present flag of false and a
 * consent string of "1" or "0". The status lives in a static volatile field, so all instances and
 * threads see one value.
 */
package com.galrerel.headerbidding;

import android.util.Log;

final class PersonalizedAdsManager {
    private static final String TAG = PersonalizedAdsManager.class.getCanonicalName();

    public static final String NPA_STORAGE_KEY = "som_npa";
    private static final String CMP_PRESENT_STORAGE_KEY = "IABConsent_CMPPresent";
    private static final String CONSENT_STRING_STORAGE_KEY = "IABConsent_ConsentString";

    public static final String CONSENT_PERSONALIZED_ADS_ALLOWED = "1";
    public static final String CONSENT_PERSONALIZED_ADS_NOT_ALLOWED = "0";

    /**
     * Static, so creating a new manager does not reset it; it starts at ALLOWED until loadSettings
     * or a setter changes it.
     */
    private static volatile PersonalizedAdsStatus mStatus;

    public static final PersonalizedAdsStatus DEFAULT_STATUS = PersonalizedAdsStatus.ALLOWED;
    private final Storage mStorage;
    private boolean simplifiedConsentEnabled = Parser.DEFAULT_SIMPLIFIED_CONSENT;

    static {
        mStatus = DEFAULT_STATUS;
    }

    PersonalizedAdsManager(Storage storage) {
        this.mStorage = storage;
    }

    void storeNpa(String status) {
        mStorage.setString(NPA_STORAGE_KEY, status);
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Stored NPA " + status);
    }

    /**
     * Writes the NPA entry before the simplified-consent pair.
     */
    void storeAllNpaSettings() {
        // store new status
        storeNpa(getNpaAsString());

        if (simplifiedConsentEnabled) {
            storeSimplifiedConsent();
        }
    }

    protected void loadSettings() {
        String npa = loadNpa();
        mStatus = mapNpaStringToStatus(npa);
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Loaded NPA " + mStatus);
    }

    String loadNpa() {
        // Passes ALLOWED's text as the default, which mapNpaStringToStatus turns into ALLOWED.
        return mStorage.getString(NPA_STORAGE_KEY, DEFAULT_STATUS.toString());
    }

    static PersonalizedAdsStatus mapNpaStringToStatus(String npa) {
        // Only null or the exact text of ALLOWED maps to ALLOWED; any other stored value,
        // including a different case, is treated as DISALLOWED.
        if (npa != null && !npa.equals(PersonalizedAdsStatus.ALLOWED.toString())) {
            return PersonalizedAdsStatus.DISALLOWED;
        }

        return PersonalizedAdsStatus.ALLOWED;
    }

    static boolean mapStatusToBoolean(PersonalizedAdsStatus status) {
        return status == PersonalizedAdsStatus.ALLOWED;
    }

    static PersonalizedAdsStatus mapBooleanToStatus(boolean enabled) {
        if (enabled) {
            return PersonalizedAdsStatus.ALLOWED;
        } else {
            return PersonalizedAdsStatus.DISALLOWED;
        }
    }

    static String mapStatusToSimplifiedConsent(PersonalizedAdsStatus status) {
        // ALLOWED becomes "1"; every other status becomes "0".
        return (mapStatusToBoolean(status) ? CONSENT_PERSONALIZED_ADS_ALLOWED : CONSENT_PERSONALIZED_ADS_NOT_ALLOWED);
    }

    void storeSimplifiedConsent() {
        // The consent string is derived from the current static status, so this must run after
        // mStatus has been updated.
        storeCmpPresent(false);

        String simplifiedConsent = mapStatusToSimplifiedConsent(mStatus);
        storeConsentString(simplifiedConsent);

        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Stored SimplifiedConsent " + simplifiedConsent);
    }

    void storeConsentString(String value) {
        mStorage.setString(CONSENT_STRING_STORAGE_KEY, value);
    }

    void storeCmpPresent(boolean value) {
        mStorage.setBoolean(CMP_PRESENT_STORAGE_KEY, value);
    }

    public String getNpaAsString() {
        return mStatus.toString();
    }

    public String getSimplifiedConsent() {
        return mapStatusToSimplifiedConsent(mStatus);
    }

    /**
     * Changes the shared status and persists it at once, so the value survives the next
     * loadSettings.
     */
    public void setPersonalizedAdsStatus(PersonalizedAdsStatus newStatus) {
        // make sure to use setAllowPersonalizedAds for user consent update
        mStatus = newStatus;

        storeAllNpaSettings();
        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "NPA has been set to " + mStatus);
    }

    public void setAllowPersonalizedAds(boolean allow) {
        setPersonalizedAdsStatus(mapBooleanToStatus(allow));
    }

    public boolean personalizedAdsAreAllowed() {
        return mapStatusToBoolean(mStatus);
    }

    public boolean isSimplifiedConsentEnabled() {
        return simplifiedConsentEnabled;
    }

    /**
     * Only changes whether later saves write the simplified-consent entries; values already stored
     * stay as they are.
     */
    void enableSimplifiedConsent(boolean newValue) {
        simplifiedConsentEnabled = newValue;
    }

    static String mapBooleanToSimplifiedConsent(boolean enabled) {
        return (enabled ? CONSENT_PERSONALIZED_ADS_ALLOWED : CONSENT_PERSONALIZED_ADS_NOT_ALLOWED);
    }
}
