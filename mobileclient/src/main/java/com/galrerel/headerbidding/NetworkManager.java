/*
 * Shared base for header-bidding partner networks. initialize reads the enabled, testing, debug,
 * name, ttl and stackSize settings, stops if the network is disabled, calls the
 * additionalInitialization hook, then builds one AdSlot subclass instance per entry of the
 * config's slots array by reflection. update asks every stored slot to request a bid, and
 * getTargeting turns the named slot's current bid into key-value pairs. Subclasses read the parsed
 * settings through the package-level getters.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class NetworkManager {
    private final String TAG = NetworkManager.class.getCanonicalName();

    private boolean enabled;
    private boolean initialized;
    private boolean debug;
    private boolean testing;

    private int ttl;
    private int stackSize;

    /**
     * Keyed by slot name; replaced wholesale each time createSlots runs.
     */
    private ArrayMap<String, AdSlot> adSlots = new ArrayMap<>();

    private String name;

    private Context applicationContext;

    NetworkManager(Context context) {
        applicationContext = context.getApplicationContext();
    }

    void parseNetworkConfig(JSONObject config) {
        // A missing config disables the network, so initialize returns early without marking it
        // initialized.
        if (!Validator.notNull(config)) {
            enabled = false;

            Logger.log(LogLevel.DEVELOPER_ERRORS, Log.WARN, TAG, "No network configuration found. Network disabled.");
            return;
        }

        enabled = Parser.isEnabled(config);
        testing = Parser.isTestingEnabled(config);
        debug = Parser.isDebugEnabled(config);

        name = Parser.parseName(config);
        ttl = Parser.parseTimeToLive(config);
        stackSize = Parser.parseStackSize(config);
    }

    <T extends AdSlot> void initialize(Class<T> c, JSONObject config) {
        // Ignored only after a run that got past the enabled check; a run that found the network
        // disabled leaves initialized false, so a later call parses again.
        if (initialized) {
            Logger.log(LogLevel.DEVELOPER_ERRORS, Log.WARN, TAG, "Already initialized.");
            return;
        }

        parseNetworkConfig(config);

        if (!isEnabled()) {
            return;
        }

        // Subclass hook run before slots are built; the default only logs.
        additionalInitialization();

        createSlots(c, config);

        // Set even when createSlots disabled the network for lack of a slots array; update and
        // HeaderBiddingSdk's targeting lookup still skip it because they also test enabled.
        initialized = true;
        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Network module has successfully been initialized.");
    }

    void additionalInitialization() {
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "No additional initialization for network " + name);
    }

    private <T extends AdSlot> void createSlots(Class<T> c, JSONObject config) {
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "createSlots called for class " + c.toString());

        adSlots = new ArrayMap<>();

        // this list is network-specific
        JSONArray slotIds = Parser.parseSlotsArray(config);

        if (slotIds == null) {
            Logger.log(LogLevel.DEVELOPER, Log.WARN, TAG, "No slot configuration found for network. Disabling network...");
            enabled = false;
            return;
        }

        for (int i = 0; i < slotIds.length(); i++) {
            try {
                JSONObject newSlot = slotIds.getJSONObject(i);

                // Each slot class must declare a (long, JSONObject) constructor; reflection
                // unboxes the int ttl and widens it to long.
                Constructor<T> ctor = c.getDeclaredConstructor(long.class, JSONObject.class);
                T slot = ctor.newInstance(ttl, newSlot);

                // Slot names are the map keys, so a later valid slot with the same name replaces
                // an earlier one.
                if (slot.isValid()) {
                    Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Slot " + slot.getName() + " is valid. Adding it to slot list.");
                    adSlots.put(slot.getName(), slot);
                } else {
                    Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Slot " + slot.getName() + " is not valid. Not added.");
                }
            } catch (JSONException e) {
                // Each failing entry is logged and skipped so the remaining slots are still built;
                // reflection errors such as a missing constructor land in the generic branch
                // below.
                Logger.log(LogLevel.DEBUG, Log.ERROR, TAG, "JSONException: " + e.getMessage());
                Logger.logException(TAG, e);
            } catch (Exception e) {
                Logger.log(LogLevel.DEVELOPER, Log.ERROR, TAG, "Exception: " + e.getMessage());
                Logger.logException(TAG, e);
            }
        }
    }

    void update() {
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Updating network " + name);

        // Logs each reason separately, so a network that is both disabled and uninitialized
        // reports two lines.
        if (!isEnabledAndInitialized()) {
            if (!isEnabled()) {
                Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Network is disabled.");
            }
            if (!isInitialized()) {
                Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "Network is not initialized.");
            }
            return;
        }

        for (Map.Entry<String, AdSlot> slot : adSlots.entrySet()) {
            // Bids are requested for every slot in one pass, each given the stored application
            // context.
            slot.getValue().requestBid(applicationContext);
        }
    }

    /**
     * Retrieve targeting keys and values.
     */
    List<KeyValue> getTargeting(String name) {
        Logger.log(LogLevel.DEVELOPER, Log.DEBUG, TAG, "trying to find slot " + name);

        return getTargeting(adSlots.get(name));
    }

    private List<KeyValue> getTargeting(AdSlot slot) {
        List<KeyValue> list = new ArrayList<>();

        if (slot != null) {
            // An empty list comes back when the name is unknown or the slot currently has no bid;
            // otherwise whatever bid.getTargeting gives is returned.
            Bid bid = slot.retrieveBid();
            if (bid != null) {
                list = bid.getTargeting();
            }
        } else {
            Logger.log(LogLevel.DEVELOPER_ERRORS, Log.WARN, TAG, "Unknown AdSlot passed while retrieving targeting.");
        }

        return list;
    }

    private boolean isEnabledAndInitialized() {
        return enabled && initialized;
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean isInitialized() {
        return initialized;
    }

    int getTtl() {
        return ttl;
    }

    int getStackSize() {
        return stackSize;
    }

    String getName() {
        return name;
    }

    ArrayMap<String, AdSlot> getAdSlots() {
        return adSlots;
    }

    boolean isDebug() {
        return debug;
    }

    boolean isTesting() {
        return testing;
    }

    Context getApplicationContext() {
        return applicationContext;
    }
}
