/*
 * Minimal key-value store contract: read a string with a fallback, write strings and booleans.
 */
package com.galrerel.headerbidding;

interface Storage {
    String getString(final String key, final String defaultValue);

    void setString(final String key, final String value);

    void setBoolean(final String key, final boolean value);
}
