/*
 * Declares two suspend GET calls, one that fetches an envelope and one that refreshes it. Each
 * call takes optional identifier, consent and gpp values as query parameters plus an optional
 * Origin header, and returns an ApiResponse of EnvelopeResponse.
 */
package unnamed

import com.liveramp.ats.model.EnvelopeResponse

interface EnvelopeApi {
    /**
     * Two parameter pairs share the it and iv names, the tv pair first and then the ifa pair, so
     * one request can carry repeated it and iv keys.
     */
    @GET("identity/v2/envelope/refresh?")
    suspend fun refreshEnvelope(
        @Query("pid") pid: Int?,
        @Query("it") tvIt: Int?,
        @Query("iv") tvIv: String?,
        @Query("it") ifaIt: Int?,
        @Query("iv") ifaIv: String?,
        @Query("ct") consentCt: Int?,
        @Query("cv") consentCv: String?,
        @Query("gpp_sid") gppSid: Int?,
        @Query("gpp") gppString: String?,
        @Header("Origin") origin: String?
    ): ApiResponse<EnvelopeResponse>

    /**
     * Up to four it and iv pairs go out under the same keys, in this order: bundle, cohort,
     * encoded, then ifa.
     */
    @GET("identity/v2/envelope?")
    suspend fun fetchEnvelope(
        @Query("pid") pid: Int?,
        @Query("it") bundleIt: Int?,
        @Query("iv") bundleIv: String?,
        @Query("it") cohortIt: Int?,
        @Query("iv") cohortIv: String?,
        @Query("it") encodedIt: Int?,
        @Query("iv") encodedIv: String?,
        @Query("it") ifaIt: Int?,
        @Query("iv") ifaIv: String?,
        @Query("ct") ct: Int?,
        @Query("cv") cv: String?,
        @Query("gpp_sid") gppSid: Int?,
        @Query("gpp") gppString: String?,
        @Header("Origin") origin: String?
    ): ApiResponse<EnvelopeResponse>
}
