/*
 * Keeps one state flow of the system animator duration scale for each Context, building it on the
 * first request and reusing it afterwards. It also reads a composition context that was stored as
 * a View tag.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.R

object AnimatorScaleCache {

	@JvmField
	val scaleCache = LinkedHashMap<Context, StateFlowHandle>()

	// One shared flow per context, fed by a content observer on the system setting.
	@JvmStatic
	fun Context.getDurationScaleStateFlow(): StateFlowHandle {
		// Locking the map makes the lookup and the flow creation one step, so two threads asking
		// for the same Context cannot build two observers.
		synchronized(scaleCache) {
			return scaleCache.getOrPut(key = this) {
				val contentResolver = this.contentResolver
				val uri = android.provider.Settings.Global.getUriFor(android.provider.Settings.Global.ANIMATOR_DURATION_SCALE)
				val channel = ChannelFactory.create(-1, null, 6)
				val handler = AsyncHandlers.create(Looper.getMainLooper())
				val observer = AnimationScaleObserver(channel, handler)
				val flow = BlockFlow(AnimationScaleFlowBlock(contentResolver, uri, observer, channel, this, null))
				val coroutineContext = Jobs.newSupervisorJob().combineWith(MainDispatcherHolder.dispatcher)
				// The starting value is read straight from the setting, with 1.0f used when it is
				// unset, so the flow holds a value before any change arrives.
				FlowOperators.stateIn(
					flow,
					ContextCoroutineScope(coroutineContext),
					SharingStart.defaultStart(),
					android.provider.Settings.Global.getFloat(
						this.contentResolver,
						android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f,
					),
				)
			}
		}
	}

	@JvmStatic
	fun View.findCompositionContext(): BaseSurfaceHandler? {
		// Returns null both when the tag is absent and when it holds some other type.
		return getTag(R.id.androidx_compose_ui_view_composition_context) as? BaseSurfaceHandler
	}
}
