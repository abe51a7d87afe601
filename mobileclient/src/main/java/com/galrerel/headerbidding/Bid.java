package com.galrerel.headerbidding;

import java.util.ArrayList;
import java.util.List;

/**
 * One bid of a header bidding partner for an ad slot. It expires ttl milliseconds after it was
 * received and carries the targeting key values sent with the ad request.
 */
abstract class Bid {

    private final String slotId;
    private final long expirationTime;
    private List<KeyValue> targeting = new ArrayList<>();

    Bid(String slotId, long ttlInMs) {
        this.slotId = slotId;
        this.expirationTime = System.currentTimeMillis() + ttlInMs;
    }

    String getSlotId() {
        return slotId;
    }

    boolean isExpired() {
        return System.currentTimeMillis() > expirationTime;
    }

    boolean isValid() {
        return Validator.notEmpty(slotId) && !isExpired();
    }

    void setTargeting(List<KeyValue> targeting) {
        this.targeting = targeting;
    }

    List<KeyValue> getTargeting() {
        return targeting;
    }

    @Override
    public String toString() {
        return "Bid{slotId=" + slotId + ", targeting=" + targeting + "}";
    }
}
