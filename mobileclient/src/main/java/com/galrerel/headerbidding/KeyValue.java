package com.galrerel.headerbidding;

/**
 * One targeting key and value of a bid, added to the ad request as custom targeting.
 */
public final class KeyValue {

    private final String key;
    private final String value;

    KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
