package unnamed

/**
 * How the consent flow is set up; hideConsentMessage keeps the consent message from being shown
 * (the privacy manager still shows when asked for).
 */
class ConsentConfig(val hideConsentMessage: Boolean)
