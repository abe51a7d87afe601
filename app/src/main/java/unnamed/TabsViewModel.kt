/*
 * Exposes tab screen state: three fixed tabs, the login flag from the session manager, and the
 * current user. The user is re-read from Firebase whenever the login flag emits, and the flow
 * starts eagerly with the user read at construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TabsViewModel(
	sessionManager: SessionManager,
	auth: FirebaseAuth,
	val navigator: ScreenNavigator,
	val stateHolder: TabsStateHolder
) : ViewModel() {
	/**
	 * Three fixed tabs in this order, held in a persistent list that cannot be modified in place.
	 */
	val tabs: StateFlow<ImmutableList<MatchItem>> = MutableStateFlow(
		persistentListOf(
			MatchItem(MatchModel.Following),
			MatchItem(MatchModel.Notifications),
			MatchItem(MatchModel.Settings)
		)
	)
	val screenTracker get() = stateHolder.tracker
	val isLoggedIn: StateFlow<Boolean> = sessionManager.loggedIn
	/**
	 * Each login-state emission triggers a fresh read of auth.currentUser, and the emitted Boolean
	 * itself is ignored.
	 */
	val user: StateFlow<AppUser?> = sessionManager.loggedIn.map { appUserOf(auth) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, appUserOf(auth))

	private fun appUserOf(auth: FirebaseAuth) = auth.currentUser?.let {
		// A missing display name or email becomes an empty string, and the image URL is always
		// empty.
		AppUser(AppUuid(it.uid), it.displayName ?: "", it.email ?: "", ImageUrl(""))
	}
}
