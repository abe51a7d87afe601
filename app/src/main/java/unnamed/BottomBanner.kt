package unnamed

/** A page's bottom banner placement (no ad SDK is joined in this app: nothing to show). */
data object BottomBanner
