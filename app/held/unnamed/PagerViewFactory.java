/*
 * Builds the article pager view for the given context and attaches it to the host. It sizes the
 * pager to its parent and applies the host's offscreen page limit and adapter. It opens at the
 * initial index without animation. It stores both the new page-change listener and the pager on
 * the host, so later code reaches them through the host.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class PagerViewFactory implements Function1 {
    public final ArticleFragmentHost host;
    public final ArticlesPagerContent pageInfo;

    public PagerViewFactory(ArticleFragmentHost host, ArticlesPagerContent pageInfo) {
        this.host = host;
        this.pageInfo = pageInfo;
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        PagerView pager = new PagerView(context);
        ArticleFragmentHost host = this.host;
        // -1 for both dimensions is MATCH_PARENT, so the pager fills its parent.
        pager.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        pager.setOffscreenPageLimit(host.pageLimit);
        // The pager's first child is cast to RecyclerView; if there is no child, the cache setup
        // is skipped.
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.s0();
            }

            // no cached item views are kept for the pages
            recyclerView.setItemViewCacheSize(0);
        }

        pager.setAdapter(host.adapter);
        ArticlesPagerContent pageInfo = this.pageInfo;
        // false jumps straight to the initial page without a scroll animation.
        pager.setCurrentItem(pageInfo.initialPagerIndex, false);
        // The listener is stored on the host before being registered, so the host holds the same
        // instance the pager calls.
        pager.registerPageCallback(host.pageChangeListener = new ArticlePageChangeListener(host, pageInfo));
        // The host keeps this pager, so later host code uses it rather than a new one.
        host.pager = pager;
        return pager;
    }
}
