/*
 * Bid built from one ad object of a bid response. The constructor reads priority, page view id and
 * partnership id, joins the slot's targeting identifier with the priority, and stores the
 * resulting key-value list through setTargeting. isValid adds the rule that the joined identifier
 * must be non-empty.
 */
package com.galrerel.headerbidding;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class YieldProbeBid extends Bid {

    static final String KEY_DFP_YL = "yl";
    static final String KEY_DFP_AID = "ylaid";
    static final String KEY_DFP_PID = "ylpid";
    static final String KEY_DFP_PVID = "ylpvid";
    private static final String TAG = YieldProbeBid.class.getCanonicalName();
    private final int prio;
    private final String targetingIdentifier;
    private final String pvid;
    private final String pid;

    YieldProbeBid(final String id, final long ttlInMs,
            final String adSlotIdentifier, final JSONObject jsonAd) {

        super(id, ttlInMs);

        // Priority falls back to 14 when the ad has no usable "prio" value.
        prio = YieldProbeParser.parsePriority(jsonAd);
        pvid = YieldProbeParser.parsePageViewId(jsonAd);
        pid = YieldProbeParser.parsePartnershipId(jsonAd);

        // Must run before createTargeting, which reads targetingIdentifier.
        targetingIdentifier = createTargetingIdentifier(adSlotIdentifier, prio);

        final List<KeyValue> targeting = createTargeting();
        setTargeting(targeting);

        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, this.toString());
    }

    @Override boolean isValid() {

        return super.isValid() && Validator.notEmpty(targetingIdentifier);
    }

    private String createTargetingIdentifier(final String adSlotIdentifier,
            final int prio) {
        if (Validator.notEmpty(adSlotIdentifier) && prio != 0) {
            // For slot identifier "abc" and priority 14 this gives "abc,abcp14". An empty
            // identifier or priority 0 gives "", which makes isValid false.
            return adSlotIdentifier + "," + adSlotIdentifier + "p" + prio;
        }
        return "";
    }

    /**
     * Configures KV pairs to adjust DFP/GAM request
     *
     * @return list of KV pairs for targeting
     */
    List<KeyValue> createTargeting() {
        // Always four pairs in this order; pid and pvid are "" when the ad lacks them.
        final List<KeyValue> targeting = new ArrayList<>();
        targeting.add(new KeyValue(KEY_DFP_AID, getSlotId()));
        targeting.add(new KeyValue(KEY_DFP_PID, pid));
        targeting.add(new KeyValue(KEY_DFP_PVID, pvid));
        targeting.add(new KeyValue(KEY_DFP_YL, targetingIdentifier));
        return targeting;
    }

    int getPriority() {
        return prio;
    }

    String getTargetingIdentifier() {
        return targetingIdentifier;
    }

    String getPartnershipId() {
        return pid;
    }

    String getPageViewId() {
        return pvid;
    }
}
