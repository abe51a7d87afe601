package com.galrerel.headerbidding;

/**
 * Used to define the version of the SOM SDK.
 */
public final class HeaderBiddingSdkVersion {
    /**
     * Printed in the initialization log messages of HeaderBiddingSdk.
     */
    public static final String BUILD = "0.2.1";
}
