/*
 * Compose restart lambda that redraws ArticleContent for a standard article, with the stored
 * expanded flag, host, content slot and dismiss callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentInvoker
    implements Function2
{

    public final androidx.fragment.app.n host;
    public final Function2 content;
    public final Function0 onDismiss;
    public final int changed;
    public final ArticleContent.StandardArticle sheetState;
    public final boolean expanded;

    public SheetContentInvoker(ArticleContent.StandardArticle sheetState, boolean expanded, androidx.fragment.app.n host,
            Function2 content, Function0 onDismiss, int changed)
    {
        this.sheetState = sheetState;
        this.expanded = expanded;
        this.host = host;
		this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * The second argument is the Integer Compose passes; it is only unboxed, and the stored
     * changed word is used instead.
     */
    @Override
	public final Object invoke(Object obj, Object changed1) {
        Composer composer = (Composer)obj;
        ((Integer)changed1).intValue();
        // changed gets its lowest bit forced on through updateChangedFlags before the call; the
        // arguments keep the constructor's order.
        ArticleContentKt.ArticleContent(sheetState, expanded, host, content, onDismiss, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
