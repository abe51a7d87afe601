/*
 * Holds one ad slot's settings and a bounded stack of bids for it. requestBid drops expired bids,
 * checks connectivity and free capacity, then calls the subclass's requestTask, and the subclass
 * stores results through addBid. retrieveBid hands out the oldest unexpired bid and removes it.
 * The isLocked flag is shared with the subclass: it is set before requestTask, then cleared by an
 * early exit here or by the subclass when its request ends.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

import static com.galrerel.headerbidding.LogLevel.DEBUG;
import static com.galrerel.headerbidding.LogLevel.DEVELOPER;

abstract class AdSlot {
    private final String TAG = AdSlot.class.getCanonicalName();

    public enum SlotType {
        BANNER("banner"),
        OVERLAY("overlay"),
        INSTREAM("instream");

        private String text;

        SlotType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isOverlay() {
            return this == OVERLAY;
        }

        /**
         * Matches text case-insensitively, so "Overlay" gives OVERLAY; unknown text or null gives
         * null, which leaves the slot's type unset.
         */
        public static SlotType fromString(String text) {
            for (SlotType slotType : SlotType.values()) {
                if (slotType.text.equalsIgnoreCase(text)) {
                    return slotType;
                }
            }
            return null;
        }
    }

    private boolean enabled;
    private boolean isLocked = false;
    private String name;
    private String id;
    private SlotType type;
    private int stackSize;
    private long ttl;
    private List<Bid> bids = new ArrayList<>();

    /**
     * With a null config the slot is only marked disabled; name, id, type, stack size and ttl keep
     * their null or zero defaults, so requestBid skips it. The ttl is in seconds, as getTtlInMs
     * shows.
     */
    AdSlot(long ttl, JSONObject slotConfig) {
        if (slotConfig == null) {
            enabled = false;
        } else {
            enabled = Parser.isEnabled(slotConfig);
            name = Parser.parseName(slotConfig);
            type = SlotType.fromString(Parser.parseType(slotConfig));
            id = Parser.parseId(slotConfig);
            stackSize = Parser.parseStackSize(slotConfig);
            this.ttl = ttl;
        }
    }

    /**
     * Implementations start the request and must call setIsLocked(false) when it ends, since a
     * normal return from here leaves the slot locked.
     */
    abstract void requestTask() throws Exception;

    void requestBid(Context context) {

        if (!isEnabled()) {
            Logger.log(DEBUG, Log.DEBUG, TAG, "Slot " + name + " (" + id + ")" + " is disabled. Skipping request.");
            return;
        }

        if (isLocked) {
            Logger.log(DEBUG, Log.DEBUG, TAG, "Slot " + name + " is currently requesting a bid. Retry later.");
            return;
        }

        // Taken before any work, so a second call while a request is in flight is turned away
        // above; every early exit below releases it again.
        isLocked = true;

        // Expired bids are dropped first so they do not count against the stack size: a slot with
        // stackSize 2 holding one expired and one live bid falls to 1, so a request is made.
        cleanBids();

        if (!Connectivity.isConnected(context)) {
            Logger.log(DEVELOPER, Log.ERROR, TAG, "Device not connected. Canceling request.");
            isLocked = false;
            return;
        }

        if (bids.size() < stackSize) {
            try {
                requestTask();
            } catch (Exception e) {
                isLocked = false;
                Logger.log(DEVELOPER, Log.ERROR, TAG, "Error requesting bid. " + e);
            }
        } else {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, name + " bid stack full. Skipping request.");
            isLocked = false;
        }
    }

    void addBid(Bid bid) {
        if (bid == null) {
            Logger.log(DEVELOPER, Log.ERROR, TAG, "Passed Bid is null.");
            return;
        }
        // With a stack size of zero or less no bid is ever stored, and a full stack drops the new
        // bid rather than replacing an older one.
        if (getBidCount() < stackSize) {
            bids.add(bid);
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Bid for slot " + bid.getSlotId() + " added to list.");
        } else {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Slot " + bid.getSlotId() + " is full. Bid not added.");
        }
    }

    /**
     * Removes expired bids in place; synchronized like retrieveBid, so the two never walk the list
     * at the same time.
     */
    synchronized void cleanBids() {
        ListIterator iterator = this.bids.listIterator();

        while (iterator.hasNext()) {
            Bid bid = (Bid) iterator.next();
            if (bid.isExpired()) {
                Logger.log(DEBUG, Log.DEBUG, TAG, "Removing expired Bid from " + name + " AdSlot " + id);
                iterator.remove();
            }
        }
    }

    /**
     * Bids are appended at the end, so this returns the oldest unexpired one. Example: with
     * [expired A, live B, live C], A and B are removed, B is returned and C stays; with no live
     * bid the list ends empty and null is returned.
     */
    synchronized Bid retrieveBid() {
        Bid bid = null;

        ListIterator iterator = this.bids.listIterator();

        Logger.log(DEVELOPER, Log.DEBUG, TAG, "number of bids: " + this.getBidCount());

        while (iterator.hasNext() && bid == null) {
            Bid tempBid = (Bid) iterator.next();

            // Every inspected bid is removed from the stack; the first
            // non-expired one is returned, expired ones are discarded.
            if (tempBid.isExpired()) {
                Logger.log(DEBUG, Log.DEBUG, TAG, "Removing expired Bid from " + name + " AdSlot " + id);
            } else {
                bid = tempBid;
            }
            iterator.remove();
        }

        if (bid == null) {
            Logger.log(DEBUG, Log.DEBUG, TAG, "No valid bid found for " + name + "(" + id + ").");
        }

        return bid;
    }

    int getBidCount() {
        return this.bids.size();
    }

    boolean isValid() {
        return hasName() && hasId();
    }

    boolean hasId() {
        return Validator.notEmpty(id);
    }

    boolean hasName() {
        return Validator.notEmpty(name);
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean isLocked() {
        return isLocked;
    }

    String getName() {
        return name;
    }

    String getId() {
        return id;
    }

    int getStackSize() {
        return stackSize;
    }

    String getType() { return type == null ? null : type.getText(); }

    SlotType getSlotType() { return type; }

    long getTtlInSeconds() {
        return ttl;
    }

    /**
     * Converts the configured seconds to milliseconds, so 30 becomes 30000; AmazonSlot creates its
     * bids with this value.
     */
    long getTtlInMs() {
        return ttl * 1000;
    }

    void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    void setEnabled(boolean enable) {
        this.enabled = enable;
    }


    void setName(String name) {
        this.name = name;
    }

    void setId(String id) {
        this.id = id;
    }

    void setSlotType(SlotType type) {
        this.type = type;
    }

    void setStacksize(int stackSize) {
        this.stackSize = stackSize;
    }

}
