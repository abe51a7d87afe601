/*
 * Lays out the activity's main screen in a box of the given background colour with top-start
 * alignment. Inside it, the nav host for the entry that ComposeNavUi.showEntry yields is composed
 * first and the startup dialogs after it, so the dialogs draw on top.
 */
package com.nornera.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavController
import unnamed.ComposeNavUi

internal class NavHostContent(
    private val backgroundColor: Color,
    private val activity: MainActivity,
    private val navController: State<NavController?>,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.background(
                color = backgroundColor,
                shape = RectangleShape
            ), contentAlignment = Alignment.TopStart
        ) {
            // Nothing is drawn inside the box while the activity is stopped
            if (!activity.isStopped) {
                // The State holder itself, not its value, goes to navHost, so navHost reads the
                // controller when it needs it.
                ComposeNavUi.showEntry(navController.value) { navBackStackEntry ->
                    activity.navHost(
                        backgroundColor,
                        navController,
                        navBackStackEntry
                    )
                }
                // collectAsState begins at null, so currentPopup reads null until the flow first
                // emits.
                activity.startupDialogs(
                    currentPopup = activity.currentPopup
                        .collectAsState(initial = null)
                )
            }
        }
    }
}
