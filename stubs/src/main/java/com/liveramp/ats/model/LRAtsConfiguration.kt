// Stand-in for the LiveRamp ATS SDK's configuration (com.liveramp.ats.model.LRAtsConfiguration, not served here).
package com.liveramp.ats.model

/** The app's LiveRamp configuration id, test mode, and whether the SDK logs to a file. */
data class LRAtsConfiguration(
    val configurationId: String,
    val isTestMode: Boolean,
    val logToFileEnabled: Boolean,
)
