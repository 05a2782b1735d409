// Plain stand-in for the Baidu Map SDK (share-URL search), written from the callers in this tree.
// There is no search service: a request is refused and the listener is never called.
package com.baidu.mapapi.search.share;

public class ShareUrlSearch {
    private OnGetShareUrlResultListener listener;

    public static ShareUrlSearch newInstance() {
        return new ShareUrlSearch();
    }

    public void setOnGetShareUrlResultListener(OnGetShareUrlResultListener listener) {
        this.listener = listener;
    }

    public boolean requestLocationShareUrl(LocationShareURLOption option) {
        return false;
    }
}
