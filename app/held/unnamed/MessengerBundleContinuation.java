/*
 * Maps a Bundle task result to null when the bundle holds the "google.messenger" key, and passes
 * it through unchanged otherwise. resolveGroup folds named MergeableResult parts into an existing
 * result or a new one. scaleStyle remembers a SizeStateHolder, turns its TextSize state into a
 * scale factor, and returns the given TextStyle with font size and line height multiplied by that
 * factor. cancelOnFuture attaches a FutureCanceller for a ScheduledFuture to a continuation's
 * cancellation.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.text.TextStyle;

@Deprecated
public final class MessengerBundleContinuation implements SuccessContinuation {
    public static final MessengerBundleContinuation INSTANCE = new MessengerBundleContinuation();

    public static final void cancelOnFuture(@NotNull CancellableContinuation2 continuation, @NotNull ScheduledFuture future) {
        ContinuationUtils.invokeOnCancellation(continuation, new FutureCanceller(future));
    }

    /**
     * Without an existing result: a null name list gives null, one name returns that part
     * directly, several names are merged into a new MergeableResult, and an empty array falls
     * through to return null. With an existing result, every named part is merged into it, in
     * array order, and it is returned.
     */
    public static MergeableResult resolveGroup(MergeableResult existing, String[] namedContent, Map parts) {
        if (existing == null) {
            if (namedContent == null) {
                return null;
            }
            if (namedContent.length == 1) {
                // The stored part itself is returned rather than a merged copy, and it is null
                // when the name is missing from parts.
                return (MergeableResult)parts.get(namedContent[0]);
            }
            if (namedContent.length > 1) {
                MergeableResult merged = new MergeableResult();
                for (String name : namedContent) {
                    merged.merge((MergeableResult)parts.get(name));
                }
                return merged;
            }
        } else {
            if (namedContent != null && namedContent.length == 1) {
                existing.merge((MergeableResult)parts.get(namedContent[0]));
                return existing;
            }
            if (namedContent != null && namedContent.length > 1) {
                for (String name : namedContent) {
                    existing.merge((MergeableResult)parts.get(name));
                }
            }
        }
        return existing;
    }

    @NotNull
    public static final TextStyle scaleStyle(@NotNull TextStyle factor, Composer composer) {
        // Each start call must pair with an end call on every path, and the group keys must stay
        // fixed. The outer group closes only after the style has been chosen.
        composer.startReplaceableGroup(-1978182084);
        composer.startReplaceableGroup(5760187);
        Object remembered = composer.rememberedValue();
        // The holder is created once for this slot. If instantiation fails, null is remembered
        // instead of Empty, so it is not retried and the style comes back unscaled.
        if (remembered == Composer.ComposeRootDefaults.Empty) {
            Object instance = null;
            try {
                instance = SegmentHelper.instantiate(SizeStateHolder.class);
            }
            catch (Exception ignored) {
                // no holder: the style is returned unscaled
            }
            remembered = (SizeStateHolder)instance;
            composer.updateRememberedValue(remembered);
        }
        SizeStateHolder holder = (SizeStateHolder)remembered;
        composer.endReplaceableGroup();
        TextStyle style = null;
        if (holder != null) {
            ValueProvider5 group = StateFactory3.remember(holder.getState(), composer);
            TextSize current = (TextSize)group.getValue();
            composer.startReplaceableGroup(557813765);
            // The scale is recomputed only when the current TextSize changed or nothing is
            // remembered yet. Ordinal 0 gives 1.0, ordinal 1 gives 1.25, and any other ordinal
            // throws.
            boolean textSize = composer.changed(current);
            remembered = composer.rememberedValue();
            if (textSize || remembered == Composer.ComposeRootDefaults.Empty) {
                float scale;
                switch (((TextSize)group.getValue()).ordinal()) {
                    case 0: {
                        scale = 1.00f;
                        break;
                    }
                    case 1: {
                        scale = 1.25f;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                remembered = scale;
                composer.updateRememberedValue(remembered);
            }
            float scale = ((Number)remembered).floatValue();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(557819698);
            // The scaled sizes are cached and rebuilt only when the scale changes, so repeated
            // calls at the same scale reuse the remembered pair.
            boolean textUnit = composer.changed(scale);
            remembered = composer.rememberedValue();
            if (textUnit || remembered == Composer.ComposeRootDefaults.Empty) {
                long lineHeight = factor.paragraphStyle.lineHeight;
                // Line height is scaled only when it is not UNSPECIFIED. The bits under mask
                // 0xff00000000 are kept and the value is replaced, so 20 at scale 1.25 becomes 25
                // in the same unit.
                if (!TextUnit.valuesEqual(factor.paragraphStyle.lineHeight, TextUnit.UNSPECIFIED)) {
                    TextUnitUtils.checkArithmetic(lineHeight);
                    lineHeight = TextUnitUtils.pack(lineHeight & 0xff00000000L, TextUnit.getValue(lineHeight) * scale);
                }
                long fontSize = factor.spanStyle.fontSize;
                // Font size goes through the same check and packing with no UNSPECIFIED test; for
                // example, 16 at scale 1.25 becomes 20.
                TextUnitUtils.checkArithmetic(fontSize);
                fontSize = TextUnitUtils.pack(0xff00000000L & fontSize, TextUnit.getValue(fontSize) * scale);
                remembered = new Pair<>(new TextUnit(lineHeight), new TextUnit(fontSize));
                composer.updateRememberedValue(remembered);
            }
            Pair pair = (Pair)remembered;
            composer.endReplaceableGroup();
            // The copy takes the scaled font size from the pair's second element and the scaled
            // line height from its first.
            style = TextStyle.copy(0, 16646141, 0L, ((TextUnit)pair.getSecond()).packedValue, 0L, ((TextUnit)pair.getFirst()).packedValue, null, factor, null, null, null, null);
        }
        // style is still null only when no holder was available, and then the input style is
        // returned as-is.
        if (style == null) {
            style = factor;
        }
        composer.endReplaceableGroup();
        return style;
    }

    @Override
    public Task then(Object state) {
        Bundle bundle = (Bundle)state;
        int flag = MessengerConstants.flag;
        // A null bundle also becomes a null result, because Tasks.forResult(bundle) receives null.
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }
}
