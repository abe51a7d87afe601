/*
 * Stores the arguments of one LiveBlogSectionHost call and, on each invoke, calls it again with
 * those same stored values and a flag word derived from the stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls LiveBlogSectionHost again with the captured item, dismissable,
 * fragmentManager, content and onDismiss.
 */
public final class SheetContentInvoker2 implements Function2 {
   public final ArticleContent.LiveArticle item;
   public final boolean dismissable;
   public final androidx.fragment.app.FragmentManager fragmentManager;
   public final Function2 content;
   public final Function0 onDismiss;
   /**
    * Fixed at construction, so every invoke derives the same updated flag word from it.
    */
   public final int flags;

   public SheetContentInvoker2(ArticleContent.LiveArticle item, boolean dismissable, androidx.fragment.app.FragmentManager fragmentManager, Function2 content, Function0 onDismiss, int flags) {
      this.item = item;
      this.dismissable = dismissable;
      this.fragmentManager = fragmentManager;
      this.content = content;
      this.onDismiss = onDismiss;
      this.flags = flags;
   }

   /**
    * The second argument is only unboxed and never used, so the flags passed on do not depend on
    * it; a null there throws NullPointerException.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ArticleContent.LiveArticle item = this.item;
      boolean dismissable = this.dismissable;
      androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
      Function2 content = this.content;
      Function0 onDismiss = this.onDismiss;
      // Throws ClassCastException if the first argument is not a Composer.
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The single flag word is ORed with 1 and then passed through markChanged.
      int updatedFlags = ComposeUtils.markChanged(this.flags | 1);
      LiveBlogScreenKt.LiveBlogSectionHost(item, dismissable, fragmentManager, content, onDismiss, currentComposer, updatedFlags);
      // The return value carries no data.
      return Unit.INSTANCE;
   }
}
