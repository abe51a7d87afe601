/*
 * Groups small helpers: hex digit lookup and parsing, checks that a serializer got the JSON
 * decoder or encoder, reading resources from composition locals, and a composable that registers a
 * back-press callback. BackHandlerEffect follows the compose restart-group protocol. It records in
 * a flags word which parameters changed and skips when neither did. Otherwise it remembers one
 * callback, finds a dispatcher owner from a composition local, then the view tree, then the
 * context chain, and ties registration to the lifecycle owner. At the end it stores a restart
 * block so the runtime can call it again with the same arguments.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.zzpg

object HexDigits2 : ValueProvider2 {
	val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

	override fun zza(): Any? {
		return zzpg.zzh()
	}

	/**
	 * Upper and lower case both work, for example 'C' gives 'C' - 'A' + 10 = 12; any other
	 * character, whitespace included, throws.
	 */
	fun hexDigitValue(c: Char): Int = when (c) {
		in '0'..'9' -> c - '0'
		in 'a'..'f' -> c - 'a' + 10
		in 'A'..'F' -> c - 'A' + 10
		else -> throw IllegalArgumentException("Unexpected hex digit: $c")
	}

	/**
	 * The safe cast turns a non-JSON decoder into an IllegalStateException that names its class,
	 * instead of a ClassCastException.
	 */
	public fun asJsonDecoder(decoder: Decoder): JsonConfigResponse = decoder as? JsonConfigResponse
		?: throw IllegalStateException("This serializer can be used only with Json format." +
			"Expected Decoder to be JsonDecoder, got ${decoder::class}")

	public fun asJsonEncoder(encoder: Encoder3): JsonStateHandler = encoder as? JsonStateHandler
		?: throw IllegalStateException("This serializer can be used only with Json format." +
			"Expected Encoder to be JsonEncoder, got ${encoder::class}")

	/**
	 * The first local's value is discarded; only the second, cast to Context, supplies the
	 * resources.
	 */
	public fun currentResources(wm: Composer): Resources {
		wm.consume(AndroidCompositionLocals_androidKt.a_4)
		return (wm.consume(AndroidCompositionLocals_androidKt.b_4) as Context).resources
	}

    public fun BackHandlerEffect(changed: Int, mask: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) {
        val en = composer.startRestartGroup(444522697)
        var isEnabled: Boolean = enabled
        var flags: Int
        // Bit 0 of mask means enabled was omitted, so its slot is marked 6 and the value is set to
        // true further down.
        val defaultMask: Int = mask and 1
        if (defaultMask != 0) {
            flags = changed or 6
        } else {
            // The enabled slot is the low bits under mask 14; with no change info from the caller,
            // the composer is asked, and 4 means changed while 2 means unchanged.
            if ((changed and 14) == 0) {
                flags = (if (en.changed(isEnabled)) 4 else 2) or changed
            } else {
                flags = changed
            }
        }
        // The onBack slot sits under mask 112: 48 when defaulted, otherwise 32 for changed or 16
        // for unchanged.
        if ((mask and 2) != 0) {
            flags = flags or 48
        } else {
            if ((changed and 112) == 0) {
                flags = flags or (if (en.changedInstance(onBack)) 32 else 16)
            }
        }
        // Mask 91 covers bit 0 and both slots; 18 (2 or 16) means both are known unchanged, so a
        // skipping composer can skip the body.
        if ((flags and 91) == 18 && en.getSkipping()) {
            en.skipToGroupEnd()
        } else {
            if (defaultMask != 0) {
                isEnabled = true
            }
            // Keeps the latest onBack reachable by the remembered callback without building a new
            // callback.
            val currentOnBack = SnapshotStateUtils.rememberUpdatedState(onBack, en)
            en.startReplaceGroup(-1670756332)
            var v: Any? = en.rememberedValue()
            // The callback is built once, on first composition, with the enabled value of that
            // moment; later changes reach it through the enabler.
            if (v == Composer.Companion.Empty) {
                v = BackCallback(isEnabled, currentOnBack)
                en.updateRememberedValue(v)
            }
            val backCallback = v as BackCallback
            en.end(false)
            en.startReplaceableGroup(-2068013981)
            var owner: BackDispatcherOwner? = en.consume(EmptyStateHolders.NullableValueState) as BackDispatcherOwner?
            en.startReplaceableGroup(1680121597)
            // With no owner from the local, walk up the view's parents and take the first non-null
            // mapped result.
            if (owner == null) {
                val view: View = en.consume(AndroidCompositionLocals_androidKt.f_3) as View
                owner = SequenceOps.firstOrNull(
                    SequenceOps.mapNotNull(SequenceFactory.generate(ParentViewStep, view), androidx.activity.b.a)
                ) as BackDispatcherOwner?
            }
            en.end(false)
            // Falls back to the context chain. A context that is not a ContextWrapper ends the
            // walk with null, even if it is an owner.
            if (owner == null) {
                var context: Context? = en.consume(AndroidCompositionLocals_androidKt.b_4) as Context?
                // Walk the wrapped contexts until one is a dispatcher owner
                while (true) {
                    if (context is ContextWrapper) {
                        if (context is BackDispatcherOwner) {
                            break
                        } else {
                            context = context.baseContext
                        }
                    } else {
                        context = null
                        break
                    }
                }
                owner = context as BackDispatcherOwner?
            }
            en.end(false)
            // Reached only after the local, the view tree and the context chain all fail.
            if (owner == null) {
                throw IllegalStateException(( "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"))
            }
            val dispatcher: BackDispatcher = owner.backDispatcher()
            val lifecycleOwner = en.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwnerType?
            en.startReplaceGroup(-1670742119)
            // A 4 in the enabled slot means enabled changed, so the enabler is rebuilt with the
            // new value; otherwise the remembered one is reused.
            val enabledChanged: Boolean = (flags and 14) == 4
            v = en.rememberedValue()
            if (enabledChanged || v == Composer.Companion.Empty) {
                v = BackCallbackEnabler(backCallback, isEnabled)
                en.updateRememberedValue(v)
            }
            @Suppress("UNCHECKED_CAST")
            val updateEnabled = v as () -> Unit
            en.end(false)
            // Recorded as a side effect, so the enabler runs only once the composition is applied.
            en.recordSideEffect(updateEnabled)
            // The callback's registration with the dispatcher is keyed on the lifecycle owner and
            // the dispatcher.
            CoroutineEffect.disposableEffect(lifecycleOwner, dispatcher, BackCallbackRegistration(dispatcher, lifecycleOwner, backCallback), en)
        }
        val scope = en.endRestartGroup()
        if (scope != null) {
            // The restart call reuses the original changed and mask, but passes isEnabled after
            // defaulting.
            scope.block = BackHandlerRestart(changed, mask, onBack, isEnabled)
        }
    }
}
