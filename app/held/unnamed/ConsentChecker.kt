/*
 * Decides whether user consent is present from three kinds of signal: a four-character CCPA
 * string, a pair of TCF strings, and GPP section values held in a preference store. The update
 * methods replace the stored strings and report whether anything relevant changed. The CCPA and
 * TCF updates compare the derived yes/no verdict before and after rather than the raw text, while
 * the GPP update compares the raw strings. getGppConsent does not read the stored gppString. It
 * picks a US state section from the geolocation region, checks that every key of that section is
 * in the preference store, builds the matching data object and asks it for hasConsent(), falling
 * back to the national section. All mutable state lives in the four string properties.
 */
package unnamed

import com.liveramp.ats.model.Geolocation
import com.liveramp.ats.model.GppSupportedState
import com.liveramp.ats.model.UsCaData
import com.liveramp.ats.model.UsCoData
import com.liveramp.ats.model.UsCtData
import com.liveramp.ats.model.UsNationalData
import com.liveramp.ats.model.UsUtData
import com.liveramp.ats.model.UsVaData

/**
 * The update methods overwrite the consent strings held here. sharedPrefs is only read, by
 * getGppConsent and the key-presence check, and when it is null every GPP lookup yields null.
 */
internal class ConsentChecker(
    internal var ccpaString: String?,
    internal var tcfVendorString: String?,
    internal var tcfConsentString: String?,
    internal var gppString: String?,
    private val sharedPrefs: PreferenceStore?
) {
    /**
     * Updates the [ConsentChecker]'s ccpa consent string.
     *
     * @return A [Boolean] indicating if the underlying consent has changed
     */
    internal fun updateCcpaString(newCcpaString: String?): Boolean {
        var hasChanged = false
        // Old and new values are both reduced to a Boolean before comparing, so a change that
        // keeps the same verdict reports no change. For example, "1YNN" to "1NNN" both have 'N' at
        // index 2. Each call logs the validation twice, once per value.
        val oldCcpaString = checkCcpaString(ccpaString)
        val checkedNewCcpaString = checkCcpaString(newCcpaString)
        // The property is overwritten even when no change is reported, so the next call compares
        // against the newest string.
        ccpaString = newCcpaString
        if (oldCcpaString != checkedNewCcpaString) {
            hasChanged = true
        }
        return hasChanged
    }

    /**
     * Updates the [ConsentChecker]'s vendor and vendor purpose consents strings.
     *
     * @return A [Boolean] indicating if the underlying consent has changed
     */
    internal fun updateTcfStrings(newTcfConsentString: String?, newTcfVendorString: String?): Boolean {
        var hasChanged = false
        // Arguments go by position: the consent string lands in hasTcfConsent's first parameter,
        // whose character at index 96 is tested, and the vendor string in the second, whose first
        // 10 characters are tested. Swapping the order would change which string is read where.
        val oldTcfConsentString = hasTcfConsent(tcfConsentString, tcfVendorString)
        val checkedNewTcfConsentString = hasTcfConsent(newTcfConsentString, newTcfVendorString)
        // The old verdict must be computed before these assignments, while the fields still hold
        // the previous strings; both fields are then replaced together.
        tcfConsentString = newTcfConsentString
        tcfVendorString = newTcfVendorString

        if (oldTcfConsentString != checkedNewTcfConsentString) {
            hasChanged = true
        }
        return hasChanged
    }

    /**
     * Updates the [ConsentChecker]'s Gpp consents strings.
     *
     * @return A [Boolean] indicating if the string has changed
     */
    internal fun updateGppString(newGppString: String?): Boolean{
        // Compares raw text, not a consent verdict, and returns true on any text difference even
        // when consent is unchanged. The nullable equals treats null and null as equal, so null to
        // null returns false while null to "" returns true.
        val hasSamGppString = gppString.equals(newGppString)
        gppString = newGppString
        return !hasSamGppString
    }

    /**
     * Checks if the CCPA consent string is valid and if the consent data has been accepted.
     */
    private fun checkCcpaString(ccpaStringValue: String?): Boolean {
        // Returns true only when the string passes every format check and its third character is
        // 'N'. Any invalid input yields false rather than an error.
        logFine(this, "Checking USP1 consent...")
        //CCPA String needs to be 4 characters long
        if (ccpaStringValue.isNullOrEmpty() || ccpaStringValue.length != 4) {
            logWarning(this, "CCPA string in SharedPrefs is not 4 characters long, it is invalid.")
            return false
        }

        //Only valid CCPA consent characters are "Y", "N" and "-"
        val ccpaStringWithoutFirstChar = ccpaStringValue.substring(1)
        // Counts how many of the last three characters belong to ConsentConstants.CONSENT_CHARS;
        // the check below requires all three to count.
        val ccpaCharsUsed = ccpaStringWithoutFirstChar.toCharArray().filter {
            ConsentConstants.CONSENT_CHARS.contains(it)
        }

        // "1YNN" passes, with a digit first and three allowed characters, and returns true. "AYNN"
        // fails the digit test. "1YYN" is valid but returns false because index 2 is 'Y'.
        if (!ccpaStringValue[0].isDigit() || ccpaCharsUsed.size != 3) {
            logWarning(
                this,
                "CCPA string contains invalid characters. Only valid characters are 'Y', 'N' and '-'. Passed string: $ccpaStringValue"
            )
            return false
        }

        //The CCPA consent string is valid if third character is 'N'
        return ccpaStringValue[2] == 'N'
    }

    /**
     * Checks if all the vendor purposes accept and if vendors that need consent are accepted.
     */
    private fun hasTcfConsent(tcfVendorsConsents: String?, tcfVendorPurposeConsents: String?): Boolean {
        //Vendor purposes string need to have a minimum length of 10 (since only first 10 are relevant)
        if (tcfVendorPurposeConsents.isNullOrEmpty() || tcfVendorsConsents.isNullOrEmpty()) {
            // Either string missing or empty means no consent; both must be non-empty to go on.
            logWarning(
                this,
                "Consent fast check string, requested by IAB standard is missing, consent is not present."
            )
            return false
        }

        //The vendor consent bit at index 96 has to be set
        val biZero = tcfVendorsConsents.getOrNull(96)

        // getOrNull returns null for a string shorter than 97 characters, so such a string counts
        // as no consent instead of throwing. Only the exact character '1' passes.
        if (biZero == null || biZero != '1') {
            logWarning(this, "Consent is not given by user.")
            return false
        }

        // take(10) returns a shorter string whole, and takeIf then rejects it: a 9-character
        // "111111111" becomes null. Characters past the tenth are ignored.
        val tcfPurposeConsents = tcfVendorPurposeConsents.take(10).takeIf { it.length == 10 }
        if (tcfPurposeConsents == null) {
            logWarning(this, "Consent is not given by user.")
            return false
        }

        //Check if any char is not given by user
        val allPurposesGiven = tcfPurposeConsents
            .all { singlePurposeConsent -> singlePurposeConsent == '1' }
        // "1111111111" passes. "1111101111" fails at its sixth character, logs a warning and
        // returns false.
        if (!allPurposesGiven) {
            logWarning(this, "Consent is not given by user.")
        }
        return allPurposesGiven
    }
    
    /**
     * Checks the state section matching geolocation's region first, then the national section, and
     * returns hasConsent() of the first whose keys are all present. Returns null when neither
     * section is complete. It also returns null whenever sharedPrefs is null, because the key
     * check then passes and the data object is never built.
     */
    internal fun getGppConsent(geolocation: Geolocation?): Boolean? {
        // A null geolocation or region matches no state branch, so control goes straight to the
        // national check.
        val gppRegion = geolocation?.region
        var hasGppConsents: Boolean?

        when (gppRegion) {
            GppSupportedState.COLORADO.isoCode -> {
                // If any key of this section is absent the branch does not return, and control
                // falls through past the when to the national check; every state branch below
                // behaves the same.
                val isCoGpp = UsCoData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
                if (isCoGpp) {
                    logFine(this,"Checking Gpp Colorado...")
                    // Multi-valued fields are stored as underscore-joined integers and parsed into
                    // a list, so "0_1_2" becomes [0, 1, 2]. An absent key leaves the field null.
                    // Here knownChildSensitiveDataConsents is read as a single Int.
                    val gppCoData = sharedPrefs?.let {
                        UsCoData(
                            version = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_VERSION_KEY.keyName),
                            sharingNoticeValue = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_SHARING_NOTICE_KEY.keyName),
                            saleOptOutNotice = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_SALE_OPT_OUT_NOTICE_KEY.keyName),
                            targetedAdvertisingOptOutNotice = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
                            sharingOptOut = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_SALE_OPT_OUT_KEY.keyName),
                            targetedAdvertisingOptOut = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
                            sensitiveDataProcessing = it.getStringOrNull(UsCoData.IabKeys.IABGPP_USCO_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            knownChildSensitiveDataConsents = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
                            mspaCoveredTransaction = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_MSPA_COVERED_TRANSACTION_KEY.keyName),
                            mspaOptOutOptionMode = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                            mspaServiceProviderMode = it.getIntOrNull(UsCoData.IabKeys.IABGPP_USCO_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                        )
                    }
                    // Null when sharedPrefs is null; otherwise the Colorado object's own
                    // hasConsent() decides.
                    hasGppConsents = gppCoData?.hasConsent()
                    return hasGppConsents
                }
            }

            GppSupportedState.CALIFORNIA.isoCode -> {
                val isCaGpp = UsCaData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
                if (isCaGpp) {
                    logFine(this, "Checking Gpp California...")
                    val gppCaData = sharedPrefs?.let {
                        // Unlike Colorado, knownChildSensitiveDataConsents is read as an
                        // underscore-separated list, and personalDataConsents is read as well.
                        UsCaData(
                            version = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_VERSION_KEY.keyName),
                            saleOptOutNotice = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_SALE_OPT_OUT_NOTICE_KEY.keyName),
                            sharingOptOutNotice = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_SHARING_OPT_OUT_NOTICE_KEY.keyName),
                            sensitiveDataLimitedUseNotice = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_SENSITIVE_DATA_LIMITED_USE_NOTICE_KEY.keyName),
                            saleOptOut = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_SALE_OPT_OUT_KEY.keyName),
                            sharingOptOut = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_SHARING_OPT_OUT_KEY.keyName),
                            sensitiveDataProcessing = it.getStringOrNull(UsCaData.IabKeys.IABGPP_USCA_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            knownChildSensitiveDataConsents = it.getStringOrNull(UsCaData.IabKeys.IABGPP_USCA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            personalDataConsents = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_PERSONAL_DATA_CONSENTS_KEY.keyName),
                            mspaCoveredTransaction = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_MSPA_COVERED_TRANSACTION_KEY.keyName),
                            mspaOptOutOptionMode = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                            mspaServiceProviderMode = it.getIntOrNull(UsCaData.IabKeys.IABGPP_USCA_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                        )
                    }
                    hasGppConsents = gppCaData?.hasConsent()
                    return hasGppConsents
                }
            }

            GppSupportedState.CONNECTICUT.isoCode -> {
                val isCtGpp = UsCtData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
                if (isCtGpp) {
                    logFine(this, "Checking Gpp Connecticut...")
                    val gppCtData = sharedPrefs?.let {
                        // Connecticut also reads knownChildSensitiveDataConsents as a list, but
                        // has no personalDataConsents field.
                        UsCtData(
                            version = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_VERSION_KEY.keyName),
                            sharingNoticeValue = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_SHARING_NOTICE_KEY.keyName),
                            saleOptOutNotice = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_SALE_OPT_OUT_NOTICE_KEY.keyName),
                            targetedAdvertisingOptOutNotice = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
                            sharingOptOut = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_SALE_OPT_OUT_KEY.keyName),
                            targetedAdvertisingOptOut = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
                            sensitiveDataProcessing = it.getStringOrNull(UsCtData.IabKeys.IABGPP_USCT_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            knownChildSensitiveDataConsents = it.getStringOrNull(UsCtData.IabKeys.IABGPP_USCT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            mspaCoveredTransaction = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_MSPA_COVERED_TRANSACTION_KEY.keyName),
                            mspaOptOutOptionMode = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                            mspaServiceProviderMode = it.getIntOrNull(UsCtData.IabKeys.IABGPP_USCT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                        )
                    }
                    hasGppConsents = gppCtData?.hasConsent()
                    return hasGppConsents
                }
            }

            GppSupportedState.UTAH.isoCode -> {
                val isUtGpp = UsUtData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
                if (isUtGpp) {
                    logFine(this, "Checking Gpp Utah...")
                    val gppUtData = sharedPrefs?.let {
                        // Utah adds sensitiveDataProcessingOptOutNotice and reads
                        // knownChildSensitiveDataConsents as a single Int.
                        UsUtData(
                            version = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_VERSION_KEY.keyName),
                            sharingNoticeValue = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_SHARING_NOTICE_KEY.keyName),
                            saleOptOutNotice = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_SALE_OPT_OUT_NOTICE_KEY.keyName),
                            targetedAdvertisingOptOutNotice = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
                            sensitiveDataProcessingOptOutNotice = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY.keyName),
                            sharingOptOut = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_SALE_OPT_OUT_KEY.keyName),
                            targetedAdvertisingOptOut = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
                            sensitiveDataProcessing = it.getStringOrNull(UsUtData.IabKeys.IABGPP_USUT_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            knownChildSensitiveDataConsents = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
                            mspaCoveredTransaction = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_MSPA_COVERED_TRANSACTION_KEY.keyName),
                            mspaOptOutOptionMode = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                            mspaServiceProviderMode = it.getIntOrNull(UsUtData.IabKeys.IABGPP_USUT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                        )
                    }
                    hasGppConsents = gppUtData?.hasConsent()
                    return hasGppConsents
                }
            }

            GppSupportedState.VIRGINIA.isoCode -> {
                val isVaGpp = UsVaData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
                if (isVaGpp) {
                    logFine(this, "Checking Gpp Virginia...")
                    val gppVaData = sharedPrefs?.let {
                        // Virginia reads the same fields as Colorado, with
                        // knownChildSensitiveDataConsents as a single Int.
                        UsVaData(
                            version = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_VERSION_KEY.keyName),
                            sharingNoticeValue = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_SHARING_NOTICE_KEY.keyName),
                            saleOptOutNotice = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_SALE_OPT_OUT_NOTICE_KEY.keyName),
                            targetedAdvertisingOptOutNotice = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
                            sharingOptOut = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_SALE_OPT_OUT_KEY.keyName),
                            targetedAdvertisingOptOut = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
                            sensitiveDataProcessing = it.getStringOrNull(UsVaData.IabKeys.IABGPP_USVA_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                                "_"
                            )?.map { str -> str.toInt() },
                            knownChildSensitiveDataConsents = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName),
                            mspaCoveredTransaction = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_MSPA_COVERED_TRANSACTION_KEY.keyName),
                            mspaOptOutOptionMode = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                            mspaServiceProviderMode = it.getIntOrNull(UsVaData.IabKeys.IABGPP_USVA_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                        )
                    }
                    hasGppConsents = gppVaData?.hasConsent()
                    return hasGppConsents
                }
            }
        }

        //Check For National Data Consents
        val isUsNatGpp = UsNationalData.IabKeys.values().map { it.keyName }.containsAllGppKeys()
        // Reached when the region is null or unmatched, or when its state section is incomplete;
        // every national key must be present.
        if (isUsNatGpp) {
            logFine(this, "Checking Gpp US National...")
            val gppNatData = sharedPrefs?.let {
                // The national section reads the widest set of fields, with both the
                // sensitive-data and known-child values parsed as lists.
                UsNationalData(
                    version = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_VERSION_KEY.keyName),
                    sharingNoticeValue = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SHARING_NOTICE_KEY.keyName),
                    saleOptOutNotice = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SALE_OPT_OUT_NOTICE_KEY.keyName),
                    sharingOptOutNotice = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SHARING_OPT_OUT_NOTICE_KEY.keyName),
                    targetedAdvertisingOptOutNotice = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_NOTICE_KEY.keyName),
                    sensitiveDataProcessingOptOutNotice = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE_KEY.keyName),
                    sensitiveDataLimitUseNotice = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_LIMIT_USE_NOTICE.keyName),
                    saleOptOut = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SALE_OPT_OUT_KEY.keyName),
                    sharingOptOut = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SHARING_OPT_OUT_KEY.keyName),
                    targetedAdvertisingOptOut = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_TARGETED_ADVERTISING_OPT_OUT_KEY.keyName),
                    sensitiveDataProcessing = it.getStringOrNull(UsNationalData.IabKeys.IABGPP_USNAT_SENSITIVE_DATA_PROCESSING_KEY.keyName)?.split(
                        "_"
                    )?.map { str -> str.toInt() },
                    knownChildSensitiveDataConsents = it.getStringOrNull(UsNationalData.IabKeys.IABGPP_USNAT_KNOWN_CHILD_SENSITIVE_DATA_CONSENTS_KEY.keyName)?.split(
                        "_"
                    )?.map { str -> str.toInt() },
                    personalDataConsents = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_PERSONAL_DATA_CONSENTS_KEY.keyName),
                    mspaCoveredTransaction = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_MSPA_COVERED_TRANSACTION_KEY.keyName),
                    mspaOptOutOptionMode = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_MSPA_OPT_OUT_OPTION_MODE_KEY.keyName),
                    mspaServiceProviderMode = it.getIntOrNull(UsNationalData.IabKeys.IABGPP_USNAT_MSPA_SERVICE_PROVIDER_MODE_KEY.keyName),
                )
            }
            // Null here only when sharedPrefs is null.
            hasGppConsents = gppNatData?.hasConsent()
            return hasGppConsents
        }

        // Neither a complete state section nor a complete national section exists. Null tells
        // callers there is no GPP verdict, which differs from a false verdict.
        logFine(this, "No Gpp consent fields found.")
        return null
    }

    // Without a preference store no key is treated as missing
    private fun List<String>.containsAllGppKeys() =
        !this.map {
            // Every key is checked, with no early exit, and an empty key list yields true. With
            // keys [a, b] and only a stored, the map gives [true, false], which contains false, so
            // the result is false.
            if(sharedPrefs != null){
                sharedPrefs.defaultPrefs.contains(it)
            } else{
                true
            }
        }.contains(false)
}
