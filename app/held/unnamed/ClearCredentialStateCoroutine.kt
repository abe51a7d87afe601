package unnamed

internal suspend fun FirebaseAuthenticationWrapper.clearCredentialState() {
    // Any Exception is logged as non-fatal and not rethrown to the caller.
    try {
        credentialManager.clearCredentialState(ClearCredentialRequest())
    } catch (e: Exception) {
        logNonFatal(e, "Error during clearing CredentialManager", AuthOperation.LogOut)
    }
}
