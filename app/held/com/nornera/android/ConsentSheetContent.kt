/*
 * Wraps ThemedContent in ThemeWithSystemBars, passing the current consent UI state and the
 * activity's preferences, with the status bar kept visible.
 */
package com.nornera.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

internal class ConsentSheetContent(
    private val activity: MainActivity,
    private val visible: Boolean,
    private val consentState: ValueProvider5<ConsentUiState>,
    private val scaffoldState: ScaffoldState,
    private val navController: State<NavHostController>
) {

    @Composable
    operator fun invoke() {
        // ThemedContent is created and invoked inside the content lambda, so it composes under the
        // theme applied here.
        ThemeWithSystemBars(
            state = consentState.value,
            preferences = activity.preferences.value,
            hideStatusBar = false,
            visible = visible,
            content = {
                ThemedContent(
                    scaffoldState = scaffoldState,
                    activity = activity, navController = navController
                )()
            }
        )
    }
}
