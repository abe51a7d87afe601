package unnamed

import android.os.Bundle

/** The toolbar buttons' click actions: a disabled button does nothing. */
fun backClickHandler(isClickable: Boolean, viewModel: CompositionKey, onBackPressedCallback: (() -> Unit)?): () -> Unit =
    { if (isClickable) onBackPressedCallback?.invoke() }

fun closeClickHandler(isClickable: Boolean, viewModel: CompositionKey, onCloseCallback: (() -> Unit)?): () -> Unit =
    { if (isClickable) onCloseCallback?.invoke() }

/** The buttons without a callback report their tap to the screen's analytics. */
fun favouriteClickHandler(isClickable: Boolean, action: AnalyticsTracker.Action, viewModel: CompositionKey, analyticsHelper: AnalyticsTracker): () -> Unit =
    { if (isClickable) analyticsHelper.tracker.logEvent(action.name, emptyMap()) }

/** The menu button's tap is reported, then handed to [onMenuClick] (My Feed's bar: More). */
fun menuClickHandler(isClickable: Boolean, viewModel: CompositionKey, onMenuClick: (() -> Unit)? = null): () -> Unit =
    { if (isClickable) { viewModel.trackToolbarClick("menu_click"); onMenuClick?.invoke() } }

fun searchClickHandler(isClickable: Boolean, viewModel: CompositionKey): () -> Unit =
    { if (isClickable) viewModel.trackToolbarClick("search_click") }

private fun CompositionKey.trackToolbarClick(name: String) =
    track(AnalyticsEvent(0, name, ScreenContext(PageContext.current(), SessionContext.current(), 0), Bundle()), true)
