/*
 * Supplies an advertising envelope, preferring the most recent stored row and going to the remote
 * service only when that row is missing, past its maximum age or due for refresh. loadEnvelope and
 * refreshEnvelope both read the latest stored row, and the private helpers decide its state from
 * createdAt and lastRefreshTime against configured limits, falling back to constants. New
 * envelopes are stored as fresh rows with both timestamps set to now. Refreshed ones overwrite the
 * existing row in place, so its creation time, and with it its expiry, is kept.
 */
package unnamed

import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.EnvelopeData
import com.liveramp.ats.model.Geolocation
import com.liveramp.ats.model.LegalRule
import java.util.Calendar

/**
 * Every collaborator is nullable and reached through safe calls, so with no database nothing is
 * read or written, and with no remote service every fetch or refresh yields null.
 */
internal class EnvelopeProvider(
    var remoteService: EnvelopeRepository?,
    private val database: AtsDatabaseManager?,
    private val config: ConfigurationProvider?
) {
    suspend fun loadEnvelope(
        appKey: String,
        requestSDKVersion: String,
        sdkVersion: String,
        requestOSVersion: String,
        logEnv: Int,
        legal: LegalRule,
        geo: Geolocation,
        packageInfo: String
    ): Envelope? {
        // Only the latest stored row is considered; any older rows are neither read nor removed
        // here.
        val oldEnvelopeData = database?.database?.r()?.getLatestEnvelope()
        if (oldEnvelopeData != null) {
            val retrievedEnvelope = Envelope(
                oldEnvelopeData.envelope,
                oldEnvelopeData.envelope24,
                oldEnvelopeData.envelope25
            )
            // An expired row is deleted before the fetch, so if the remote call returns null the
            // result is null and the store is left empty.
            return if (isExpired(oldEnvelopeData)) {
                deleteEnvelope(oldEnvelopeData.id)
                // retrieve new envelope
                val newEnvelope = remoteService?.retrieveEnvelope(
                    appKey,
                    requestSDKVersion,
                    sdkVersion,
                    requestOSVersion,
                    logEnv,
                    legal,
                    geo,
                    packageInfo
                )
                generateNewEnvelope(newEnvelope)
            } else if (isRefreshDue(oldEnvelopeData)) {
                // A successful refresh updates the existing row rather than inserting one, keeping
                // its id and createdAt.
                val refreshedEnvelope =
                    remoteService?.refreshEnvelope(retrievedEnvelope, legal, geo, packageInfo)
                if (refreshedEnvelope != null) {
                    updateEnvelope(oldEnvelopeData, refreshedEnvelope)
                    refreshedEnvelope
                } else {
                    // retrieve new envelope
                    val newEnvelope =
                        remoteService?.retrieveEnvelope(
                            appKey,
                            requestSDKVersion,
                            sdkVersion,
                            requestOSVersion,
                            logEnv,
                            legal,
                            geo,
                            packageInfo
                        )
                    // The old row is removed only once a replacement has arrived, so a failed
                    // fetch leaves it in place.
                    if (newEnvelope != null) {
                        deleteEnvelope(oldEnvelopeData.id)
                        generateNewEnvelope(newEnvelope)
                    } else {
                        // When both refresh and fetch fail, the stale but unexpired envelope is
                        // still returned.
                        retrievedEnvelope // use as a fallback
                    }
                }
            } else {
                log<EnvelopeProvider>(t = "Envelope is up to date: $oldEnvelopeData")
                retrievedEnvelope
            }
        } else {
            // retrieve new envelope
            val retrievedEnvelope = remoteService?.retrieveEnvelope(
                appKey,
                requestSDKVersion,
                sdkVersion,
                requestOSVersion,
                logEnv,
                legal,
                geo,
                packageInfo
            )
            return generateNewEnvelope(retrievedEnvelope)
        }
    }

    private suspend fun deleteEnvelope(envelopeId: Long) {
        database?.database?.r()?.deleteEnvelope(envelopeId)
    }

    /**
     * Elapsed time is compared in milliseconds and strictly: with now 10000, lastRefreshTime 4000
     * and a limit of 5000, 6000 > 5000 gives true, while exactly 5000 would not; a null
     * lastRefreshTime counts as not due.
     */
    private fun isRefreshDue(envelope: EnvelopeData): Boolean = Calendar.getInstance().timeInMillis.let {
        envelope.lastRefreshTime?.let { time ->
            (it - time) > (config?.configuration?.envelope?.minimumRefreshTime
                ?: CONSENT_RETRY_DELAY)
        }
    } ?: false

    private suspend fun generateNewEnvelope(retrievedEnvelope: Envelope?): Envelope? =
        retrievedEnvelope?.also { saveNewEnvelope(it) }

    /**
     * Age is measured from createdAt, which refreshes never change, so a row expires on schedule
     * however often it is refreshed; a null createdAt never expires.
     */
    private fun isExpired(envelope: EnvelopeData): Boolean = (config?.configuration?.envelope?.expirationTime
        ?: CONSENT_MAX_AGE).let {
        envelope.createdAt?.run {
            Calendar.getInstance().timeInMillis - this > it
        }
    } ?: false

    suspend fun refreshEnvelope(
        oldEnvelope: Envelope,
        legal: LegalRule?,
        geo: Geolocation?,
        packageInfo: String?
    ): Envelope? {
        val latestEnvelopeData: EnvelopeData? = database?.database?.r()?.getLatestEnvelope()
        return if (latestEnvelopeData == null) {
            // try to persist the envelope
            remoteService?.refreshEnvelope(oldEnvelope, legal, geo, packageInfo)
                ?.also { saveNewEnvelope(it) }
        } else {
            // Only the main envelope field is compared; a match means the caller holds what is
            // stored, so the stored row's own age decides the outcome.
            if (oldEnvelope.envelope == latestEnvelopeData.envelope) {
                return updateEnvelopeBasedOnStatus(latestEnvelopeData, legal, geo, packageInfo)
            } else {
                // try to persist the envelope
                val refreshedEnvelope: Envelope? =
                    remoteService?.refreshEnvelope(oldEnvelope, legal, geo, packageInfo)
                // If the caller's envelope cannot be refreshed remotely, the stored row is used
                // instead, judged by its own expiry and refresh timing.
                if (refreshedEnvelope == null) {
                    updateEnvelopeBasedOnStatus(latestEnvelopeData, legal, geo, packageInfo)
                } else {
                    // The stored row is deleted before the refreshed envelope is saved, so it is
                    // replaced by a row with new createdAt and lastRefreshTime.
                    deleteEnvelope(latestEnvelopeData.id)
                    saveNewEnvelope(refreshedEnvelope)
                    refreshedEnvelope
                }
            }
        }
    }

    private suspend fun saveNewEnvelope(envelope: Envelope) {
        // One timestamp feeds both fields so expiry and the refresh interval start from the same
        // instant.
        val timeInMillis: Long = Calendar.getInstance().timeInMillis
        val newEnvelopeData =
            EnvelopeData(
                userId = null,
                envelope = envelope.envelope,
                envelope24 = envelope.envelope24,
                envelope25 = envelope.envelope25,
                lastRefreshTime = timeInMillis,
                createdAt = timeInMillis
            )
        database?.database?.r()?.saveEnvelope(newEnvelopeData)
    }

    private suspend fun updateEnvelope(
        oldEnvelopeData: EnvelopeData,
        refreshedEnvelope: Envelope
    ) {

        // The old id is copied onto the new object so the update targets the existing row instead
        // of describing a new one.
        database?.database?.r()?.updateEnvelope(
            EnvelopeData(
                userId = oldEnvelopeData.userId,
                envelope = refreshedEnvelope.envelope,
                envelope24 = refreshedEnvelope.envelope24,
                envelope25 = refreshedEnvelope.envelope25,
                lastRefreshTime = Calendar.getInstance().timeInMillis,
                createdAt = oldEnvelopeData.createdAt
            ).also { it.id = oldEnvelopeData.id }
        )
    }

    private suspend fun updateEnvelopeBasedOnStatus(
        oldEnvelope: EnvelopeData,
        legal: LegalRule?,
        geo: Geolocation?,
        packageInfo: String?
    ): Envelope? {
        // Unlike loadEnvelope, an expired row is only deleted here and no new envelope is fetched.
        return if (isExpired(oldEnvelope)) {
            deleteEnvelope(oldEnvelope.id)
            null
        } else if (isRefreshDue(oldEnvelope)) {
            val refreshedEnvelope: Envelope? =
                remoteService?.refreshEnvelope(
                    Envelope(
                        oldEnvelope.envelope,
                        oldEnvelope.envelope24,
                        oldEnvelope.envelope25
                    ), legal, geo, packageInfo
                )
            // A failed refresh returns null but leaves the stored row untouched for later calls.
            if (refreshedEnvelope != null) {
                updateEnvelope(oldEnvelope, refreshedEnvelope)
                refreshedEnvelope
            } else {
                // the stored envelope is not deleted
                null
            }
        } else {
            log<EnvelopeProvider>(t = "Envelope is up to date: $oldEnvelope")
            Envelope(oldEnvelope.envelope, oldEnvelope.envelope24, oldEnvelope.envelope25)
        }
    }
}
