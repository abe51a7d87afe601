/*
 * Ad slot that fetches its bids from YieldProbe. The constructor reads the slot's targeting
 * identifier, without which the slot is invalid. requestTask starts a new asynchronous request,
 * and that request calls back into addBid(String) with the raw body. addBid turns the first ad of
 * the response into a YieldProbeBid and stores it only if its id matches the slot id and the bid
 * passes isValid.
 */
package com.galrerel.headerbidding;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class YieldProbeSlot extends AdSlot {

    private static final String TAG = YieldProbeSlot.class.getCanonicalName();
    private String targetingIdentifier;

    public YieldProbeSlot(final long ttlInMs, final JSONObject config) {
        super(ttlInMs, config);
        targetingIdentifier = YieldProbeParser.parseTargetingIdentifier(config);
    }

    @Override
    public boolean isValid() {
        return super.isValid() && hasTargetingIdentifier();
    }

    boolean hasTargetingIdentifier() {
        return Validator.notEmpty(targetingIdentifier);
    }

    /**
     * Modifies AdSlot's inner states
     * by adding Bid if
     * the returned JSON represents a valid Ad / Bid
     * and
     * the parsed Bid id matches the Id of the request
     *
     * @param response response returned by request
     */
    void addBid(final String response) {

        Logger.log(LogLevel.RESPONSE, Log.DEBUG, TAG, "Response: " + response);

        // Returns before JSON parsing, which would fail on null.
        if (response == null) {
            Logger.log(LogLevel.DEVELOPER, Log.ERROR, TAG, "Response is null.");
            return;
        }

        final JSONObject jsonAd;
        try {
            // The body must be a JSON array. For "[]" the method logs "No ad"; for "{}", or an
            // array whose first element is not an object, the JSONException path returns without a
            // bid.
            final JSONArray jsonOther = new JSONArray(response);
            if (jsonOther.length() == 0) {
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "No ad.");
                return;
            }
            // Only the first ad is used; any further elements are ignored.
            jsonAd = jsonOther.getJSONObject(0);
        } catch (final JSONException e) {
            Logger.log(LogLevel.DEBUG, Log.WARN, TAG, "JSON Parsing failed.");
            return;
        }

        final String bidId = Parser.parseId(jsonAd);

        // A reply for another slot id is dropped, so a bid cannot land in the wrong slot.
        if (bidId.equals(getId())) {
            Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Successfully received bid.");

            final YieldProbeBid bid = new YieldProbeBid(bidId, getTtlInMs(),
                    targetingIdentifier, jsonAd);

            if (bid.isValid()) {
                // Calls the AdSlot overload taking a Bid, not this String overload.
                addBid(bid);
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Added Bid to slots list.");
            } else {
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                        "Did not add Bid to slots list as it is invalid.");
            }
        } else {
            Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                    "Bids ID "
                            + bidId
                            + " is not matching AdSlots ID "
                            + getId()
                            + ". Skipping Bid.");
        }
    }

    String getTargetingIdentifier() {
        return targetingIdentifier;
    }

    @Override
    public void requestTask() {
        // A new request object each time, since one instance clears its client after its first
        // response.
        new YieldProbeAsyncBidRequest().run(this);
    }
}
