/*
 * Applies the outcome of an access-token refresh once the loader completes. It replaces the
 * current token only if one is still set and it belongs to the same user as the token being
 * refreshed. The new token keeps the old application, user and source, and takes the refreshed
 * token string, expiry, data-access expiry and graph domain where these are present. It takes the
 * fetched permission sets only when the permissions call succeeded. The owner's refreshing flag is
 * cleared on every path.
 */
package unnamed

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class PermissionRefreshCallback internal constructor(
    private val refreshResult: LoginManager.RefreshResult,
    private val accessToken: AccessToken,
    private val permissionsCallSucceeded: AtomicBoolean,
    private val permissions: Set<String>,
    private val declinedPermissions: Set<String>,
    private val expiredPermissions: Set<String>,
    private val owner: LoginManager
) : MediaLoader.MediaCallback {
    override fun onCompleted(loader: MediaLoader) {
        val oldAccessToken = accessToken
        val refreshResult = refreshResult
        val permissions = permissions
        val declinedPermissions = declinedPermissions
        val expiredPermissions = expiredPermissions
        val loginManager = owner
        val accessTokenString = refreshResult.token
        val expiresAt = refreshResult.expiresIn
        val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime
        val graphDomain = refreshResult.graphDomain
        try {
            // With no current token there is nothing to update; the finally block still clears the
            // flag.
            if (LoginManager.tokenManagerHolder.getInstance().currentAccessToken == null) {
                return
            }
            val currentAccessToken =
                LoginManager.tokenManagerHolder.getInstance().currentAccessToken
            // If the current token now belongs to a different user, this result must not overwrite
            // it.
            if (currentAccessToken?.userId != oldAccessToken.userId) {
                return
            }
            // The update is skipped when there are no fresh permissions, no new token string and
            // no expiry.
            if (permissionsCallSucceeded.get() ||
                accessTokenString != null ||
                expiresAt != 0
            ) {
                var newExpires: Date?
                newExpires =
                    if (refreshResult.expiresIn != 0) {
                        Date(refreshResult.expiresIn * 1000L)
                    } else if (refreshResult.expiresAtSeconds != 0) {
                        Date(
                            Date().time +
                                (refreshResult.expiresAtSeconds * 1000L))
                    } else {
                        oldAccessToken.expires
                    }
                val newToken =
                    AccessToken(
                        accessTokenString ?: oldAccessToken.token,
                        oldAccessToken.applicationId,
                        oldAccessToken.userId,
                        if (permissionsCallSucceeded.get()) permissions
                        else oldAccessToken.permissions,
                        if (permissionsCallSucceeded.get()) declinedPermissions
                        else oldAccessToken.declinedPermissions,
                        if (permissionsCallSucceeded.get()) expiredPermissions
                        else oldAccessToken.expiredPermissions,
                        oldAccessToken.source,
                        newExpires,
                        Date(),
                        if (dataAccessExpirationTime != null)
                            Date(dataAccessExpirationTime * 1000)
                        else oldAccessToken.dataAccessExpirationTime,
                        graphDomain ?: oldAccessToken.graphDomain)
                LoginManager.tokenManagerHolder.getInstance().setCurrentAccessToken(newToken, true)
            }
        } finally {
            // This runs on every path, including the early returns, so the flag is reset in all
            // cases.
            loginManager.refreshing.set(false)
        }
    }
}
