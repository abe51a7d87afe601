/*
 * Static null and emptiness checks; only the exact strings "" and " " count as empty, so a string
 * of two spaces passes notEmpty.
 */
package com.galrerel.headerbidding;

import org.json.JSONObject;

final class Validator {

    private Validator() {
    }

    static boolean notEmpty(final String string) {
        return notNull(string) && notEmptyString(string);
    }

    static boolean notEmptyString(final String string) {
        return !"".equals(string) && !" ".equals(string);
    }

    /**
     * True when the config object exists and the key is non-empty; it does not look inside the
     * config for the key.
     */
    static boolean configAndKeyPresent(final JSONObject config, final String key) {
        return notNull(config) && notEmpty(key);
    }

    static boolean notNull(final Object object) {
        return object != null;
    }
}
