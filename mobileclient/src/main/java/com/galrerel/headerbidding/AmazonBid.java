/*
 * Builds a bid from the key/value map of an ad response. Each of four keys is read and its values
 * joined with commas, then three of them become the targeting pairs stored on the Bid. The bid
 * counts as valid only when host, price point and bid id are all present.
 */
package com.galrerel.headerbidding;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AmazonBid extends Bid {

    private final String TAG = AmazonBid.class.getCanonicalName();

    static final String KEY_AMAZON_PRICEPOINT = "amznslots";
    static final String KEY_AMAZON_BIDDER = "amznp";
    static final String KEY_AMAZON_HOST = "amzn_h";
    static final String KEY_AMAZON_BID_ID = "amzn_b";

    /**
     * Keys written as targeting; they hold the same strings as the response keys above, so each
     * value keeps its key.
     */
    static final String KEY_DFP_AMAZON_PRICEPOINT = "amznslots";
    static final String KEY_DFP_AMAZON_BIDDER = "amznp";
    static final String KEY_DFP_AMAZON_HOST = "amzn_h";
    static final String KEY_DFP_AMAZON_BID_ID = "amzn_b";

    private String pricePoint;
    private String bidderId;
    private String hostName;
    private String bidId;

    /**
     * The map must not be null; a missing key yields an empty string. The fields are filled before
     * createTargeting runs because it reads them.
     */
    AmazonBid(String slotId, long ttl, Map<String, List<String>> responseMap) {
        super(slotId, ttl);
        this.pricePoint = joinValues(responseMap.get(KEY_AMAZON_PRICEPOINT));
        this.bidderId = joinValues(responseMap.get(KEY_AMAZON_BIDDER));
        this.hostName = joinValues(responseMap.get(KEY_AMAZON_HOST));
        this.bidId = joinValues(responseMap.get(KEY_AMAZON_BID_ID));

        setTargeting(createTargeting());
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, toString());
    }

    /**
     * Example: ["a", "b"] becomes "a,b"; null or an empty list gives "".
     */
    static String joinValues(List<String> values) {
        if (values == null || values.size() == 0) {
            return "";
        }
        return TextUtils.join(",", values);
    }

    @Override
    boolean isValid() {
        return super.isValid() &&
                Validator.notEmpty(hostName) &&
                Validator.notEmpty(pricePoint) &&
                Validator.notEmpty(bidId);
    }

    /**
     * The bidder id is read from the response but is not included in the targeting.
     */
    List<KeyValue> createTargeting() {
        List<KeyValue> targeting = new ArrayList<>();
        targeting.add(new KeyValue(KEY_DFP_AMAZON_BID_ID, bidId));
        targeting.add(new KeyValue(KEY_DFP_AMAZON_PRICEPOINT, pricePoint));
        targeting.add(new KeyValue(KEY_DFP_AMAZON_HOST, hostName));

        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "createTargeting called. Targeting: " + targeting.toString());
        return targeting;
    }

    String getPricePoint() {
        return pricePoint;
    }

    String getBidderId() {
        return bidderId;
    }

    String getHostName() {
        return hostName;
    }

    String getBidId() {
        return bidId;
    }

    @Override
    public String toString() {
        return "Amazon " + super.toString();
    }
}
