/*
 * Deprecated contract for ad hosts: implementers supply the container view group, while overlay
 * infos default to a shared static list.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

@Deprecated
public interface AdViewHolder {
    ViewGroup getAdViewGroup();

    default List<OverlayInfo> getAdOverlayInfos() {
        com.google.common.collect.f.b ignored = com.google.common.collect.f.b;
        return com.google.common.collect.p.e;
    }
}
