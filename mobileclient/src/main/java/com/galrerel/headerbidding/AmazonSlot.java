/*
 * Ad slot that asks the DTB SDK for a bid, either at its width and height or as an interstitial
 * for overlay slots. requestTask only starts the load; the callback turns a successful response
 * into an AmazonBid and stores it if valid. On success or failure the callback clears the lock
 * that AdSlot.requestBid set.
 */
package com.galrerel.headerbidding;

import android.util.Log;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import static com.galrerel.headerbidding.LogLevel.DEBUG;
import static com.galrerel.headerbidding.LogLevel.DEVELOPER;

final class AmazonSlot extends AdSlot {

    private final String TAG = AmazonSlot.class.getCanonicalName();

    private int width;
    private int height;

    AmazonSlot(long ttl, JSONObject slotConfig) {
        super(ttl, slotConfig);
        this.height = AmazonParser.parseHeight(slotConfig);
        this.width = AmazonParser.parseWidth(slotConfig);
    }

    @Override
    public void requestTask() {
        // Returns right after starting the load, so the slot stays locked until one of the
        // callbacks runs.
        DTBAdLoader loader = new DTBAdRequest();
        loader.setSizes(createDtbAdSize());
        loader.loadAd(createCallback());
    }

    DTBAdSize createDtbAdSize() {
        return isInterstitial() ?
            new DTBAdSize.DTBInterstitialAdSize(getId()) :
            new DTBAdSize(this.width, this.height, getId());
    }


    DTBAdCallback createCallback() {
        return new DTBAdCallback() {
        @Override
        public void onFailure(AdError adError) {
            Logger.log(DEBUG, Log.DEBUG, TAG, getName() + "  onFailure.");
            Logger.log(DEBUG, Log.DEBUG, TAG, adError.getMessage());
            // Releasing the lock on failure lets the next requestBid go out; while it is held,
            // requestBid turns every call away.
            AmazonSlot.this.setIsLocked(false);
        }

        @Override
        public void onSuccess(DTBAdResponse dtbAdResponse) {
            Logger.log(DEBUG, Log.DEBUG, TAG, getName() + " onSuccess. Trying to add AmazonBid.");
            Map<String, List<String>> responseMap = dtbAdResponse.getDefaultDisplayAdsRequestCustomParams();
            addBid(responseMap);
            AmazonSlot.this.setIsLocked(false);
        }
    };
    }

    private void addBid(Map<String, List<String>> responseMap) {
        // The ttl is passed in milliseconds, so a 30-second slot ttl gives 30000.
        AmazonBid bid = new AmazonBid(getId(), getTtlInMs(), responseMap);

        if (bid.isValid()) {
            // AdSlot.addBid still applies the stack-size limit.
            addBid(bid);
            Logger.log(DEBUG, Log.DEBUG, TAG, getName() + " Amazon bid added.");
        } else {
            Logger.log(DEBUG, Log.DEBUG, TAG, getName() + " Amazon bid is invalid. Discarded.");
        }
    }

    @Override
    boolean isValid() {
        Logger.log(DEVELOPER, Log.DEBUG, TAG, getName() + " slotIsValid called in AmazonSlot");
        if (!hasValidSize()) {
            Logger.log(DEVELOPER, Log.ERROR, TAG, getName() + " slot has no valid size.");
            return false;
        }
        return super.isValid();
    }

    boolean hasValidSize() {
        // Reads as isInterstitial() || (width != 0 && height != 0): a 320x50 banner passes, 0x50
        // fails, and an overlay passes with any size.
        return isInterstitial() || width != 0 && height != 0;
    }

    boolean isInterstitial() {
        return getSlotType().isOverlay();
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }
}
