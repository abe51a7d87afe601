// Stand-in for the Smaato SOMA SDK (com.smaato.soma, not served here).
// Only the members the app calls; no banner is fetched: every load answers NO_AD_AVAILABLE.
package com.smaato.soma;

public enum ErrorCode { NO_ERROR, NO_AD_AVAILABLE, NO_CONNECTION_ERROR }
