package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Condition checked against a view. */
public interface ViewFilter {
    /**
     * @param view The view to check
     * @return the result of the check
     */
    boolean matches(@NonNull View view);

    /**
     * BaseViewFilter does not implement ViewFilter, and these subclasses declare no matches
     * method, so none can be used as a filter.
     */
    abstract class BaseViewFilter {
    }

    final class EnabledFilter extends BaseViewFilter {
    }

    final class ScrollableFilter extends BaseViewFilter {
    }

    final class ClickableFilter extends BaseViewFilter {
    }

    final class VisibleFilter extends BaseViewFilter {
    }

    final class FocusableFilter extends BaseViewFilter {
    }

    final class TextFilter extends BaseViewFilter {
    }

    final class ImageFilter extends BaseViewFilter {
    }
}
