package com.galrerel.headerbidding;

/**
 * Possible status values for personalized ads
 */
public enum PersonalizedAdsStatus {

    /**
     * Personalized advertising is allowed
     */
    ALLOWED("0"),

    /**
     * Personalized advertising is disallowed
     */
    DISALLOWED("1");

    private final String text;

    PersonalizedAdsStatus(final String text) {

        this.text = text;
    }

    /**
     * Returns the code sent for this status, "0" for allowed and "1" for disallowed, not the
     * constant name.
     */
    @Override
    public String toString() {

        return text;
    }
}
