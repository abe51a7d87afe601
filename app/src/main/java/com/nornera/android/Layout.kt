/*
 * Places screen content inside a material Scaffold driven by the caller's state.
 */
package com.nornera.android

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The activity's scaffold (ThemedContent's call): material's Scaffold on [scaffoldState] around [uiContent]. */
@Composable
internal fun Layout(scaffoldState: ScaffoldState, uiContent: @Composable () -> Unit) {
    // The padding the scaffold reports is applied to a Box around the content, so uiContent is
    // laid out within the space the scaffold leaves free.
    Scaffold(scaffoldState = scaffoldState) { padding ->
        Box(Modifier.padding(padding)) { uiContent() }
    }
}
