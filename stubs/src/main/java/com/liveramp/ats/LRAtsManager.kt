// Stand-in for the LiveRamp ATS SDK's entry point (com.liveramp.ats.LRAtsManager, not served here).
// There is no LiveRamp server here: initialize takes a configuration with a configuration id as loaded (one without
// fails with the SDK's "No appId provided!"), setIdentifier keeps the identifier envelopes would be fetched for,
// reset forgets both.
package com.liveramp.ats

import com.liveramp.ats.callbacks.LRCompletionHandlerCallback
import com.liveramp.ats.model.LRAtsConfiguration
import com.liveramp.ats.model.LRIdentifierData

object LRAtsManager {
    var configuration: LRAtsConfiguration? = null
        private set
    var identifier: LRIdentifierData? = null
        private set

    fun initialize(configuration: LRAtsConfiguration, callback: LRCompletionHandlerCallback) {
        if (configuration.configurationId.isEmpty()) {
            callback.callback(false, "No appId provided!")
            return
        }
        this.configuration = configuration
        callback.callback(true, null)
    }

    fun setIdentifier(identifier: LRIdentifierData) {
        this.identifier = identifier
    }

    fun reset() {
        configuration = null
        identifier = null
    }
}
