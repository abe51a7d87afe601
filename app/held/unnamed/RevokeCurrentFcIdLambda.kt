/*
 * Removes the owner's cached FC id from the list read out of the FieldReader. It then writes the
 * remaining ids back under a per-user preference key and clears the cache.
 */
package unnamed

class RevokeCurrentFcIdLambda(private val `owner`: FirestoreUserPreferencesManager) : suspend (FieldReader) -> Unit {
  override suspend fun invoke(p1: FieldReader) {
    val fcIds: List<String> = p1.getStringListField()
    // Every entry equal to cachedFcId is dropped; a null cache removes nothing.
    val updatedIds: List<String> = fcIds.filter { it != owner.cachedFcId }
    owner.fcIdRepository.updateField(key = PreferenceKey("fcids_${owner.fcIdRepository.userIdProvider.currentUserId()}_app"),
        value = updatedIds, error = PreferencesError.SetUserSettingsError)
    updatedIds.toString()
    fcIds.toString()
    // This runs only after updateField returns, so a thrown error leaves the cached id in place.
    owner.cachedFcId = null
  }
}
