/*
 * Brings the LiveRamp ATS settings in line with whether identifier data already exists and an
 * email identifier was given, and returns that email identifier unchanged. The three checks run in
 * order, so one call can initialize and then set the identifier.
 */
package unnamed

import com.liveramp.ats.model.LRAtsConfiguration
import com.liveramp.ats.model.LREmailIdentifier
import com.liveramp.ats.model.LRIdentifierData

internal class IdentifierFlowContinuation(val initializer: LiveRampAtsInitializer, val configuration: LRAtsConfiguration) {

    suspend operator fun invoke(existingIdentifierData: LRIdentifierData?, emailIdentifier: LREmailIdentifier?): LREmailIdentifier? {
        val identifierData = existingIdentifierData
        val emailHashed = emailIdentifier

        // With no data but an email, initialize runs first, then setIdentifier below; with both
        // present, only setIdentifier runs.
        if (identifierData == null && emailHashed != null) {
            initializer.settings.initialize(configuration, IdentifierCallback(initializer))
        }

        if (emailHashed != null) {
            initializer.settings.setIdentifier(emailHashed)
        }

        // Existing data without an email triggers reset; when both are null, no settings call is
        // made.
        if (identifierData != null && emailHashed == null) {
            initializer.settings.reset()
        }

        return emailHashed
    }
}
