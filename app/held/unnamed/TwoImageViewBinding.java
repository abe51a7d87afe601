/*
 * A view binding over two ImageViews in which the first image also serves as the root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class TwoImageViewBinding implements ViewBindingBase {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public TwoImageViewBinding(@NonNull ImageView imageView, @NonNull ImageView secondImage) {
        this.firstImage = imageView;
        this.secondImage = secondImage;
    }

    @Override // unnamed.ViewBindingBase
    @NonNull
    public final View getRoot() {
        // The root is the first image, so the second image is reached only through its field.
        return this.firstImage;
    }
}
