// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.data.network.model.optimized;

/** Google consent mode status of one consent type. */
public enum GCMStatus { GRANTED, DENIED }
