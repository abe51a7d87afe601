/*
 * Reads the background colour from the current colour scheme, starts the activity's startup effect
 * once, and lays out the scaffold with NavHostContent as its UI content. The same
 * navigation-controller State goes to both the effect and the host content, so both read the same
 * current controller.
 */
package com.nornera.android

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavController
import unnamed.LocalColorScheme

internal class ThemedContent(
    private val scaffoldState: ScaffoldState,
    private val activity: MainActivity,
    private val navController: State<NavController?>
) {

    @Composable
    operator fun invoke() {
        // The colour scheme is read during composition, so a change to it recomposes with the new
        // background.
        val backgroundColor = LocalColorScheme.current.background
        // The Unit key means the effect starts once when this enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            activity.startupEffect(navController = navController)
        }
        Layout(scaffoldState = scaffoldState, uiContent = {
            NavHostContent(
                backgroundColor = backgroundColor, activity = activity,
                navController = navController
            )()
        })
    }
}
