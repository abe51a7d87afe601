/*
 * Composable lambda that draws a team header from two image URLs and a label. It renders with the
 * stored flags after bit 1 is set and the result is passed through ComposeUtils.updateFlags. The
 * integer the composer passes in is unboxed and otherwise ignored.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ImageSlotBinder implements Function2 {
    public final ImageUrl primaryImage;
    public final ImageUrl secondaryImage;
    public final String label;

    public final int flags;

    public ImageSlotBinder(ImageUrl primaryImage, ImageUrl secondaryImage, String label, int flags) {
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intNull) {
        Composer composer2 = (Composer)composer;
        ((Integer)intNull).intValue();
        int recomposed = ComposeUtils.updateFlags(this.flags | 1);
        MatchWidgets.TeamHeader(this.primaryImage, this.secondaryImage, label, composer2, recomposed);
        return Unit.INSTANCE;
    }
}
