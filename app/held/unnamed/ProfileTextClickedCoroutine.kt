/*
 * Returns a suspend action that sets userId from name()'s id, using an empty string when the id is
 * null.
 */
package unnamed

fun ProfileViewModel.profileTextClickedCoroutine(): suspend () -> Unit = {
    val currentUser = name()
    if (currentUser != null) {
        val senseParam = currentUser.id
        userId.value = senseParam ?: ""
    }
}
