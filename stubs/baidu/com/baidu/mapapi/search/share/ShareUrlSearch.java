// Stand-in for the Baidu Map SDK (share-URL search), written from the callers in this tree. There
// is no Baidu service here: a location request is answered on the main thread with a Baidu map
// marker link made from the option itself (position, name, text).
package com.baidu.mapapi.search.share;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class ShareUrlSearch {
    private OnGetShareUrlResultListener listener;

    public static ShareUrlSearch newInstance() {
        return new ShareUrlSearch();
    }

    public void setOnGetShareUrlResultListener(OnGetShareUrlResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean requestLocationShareUrl(LocationShareURLOption option) {
        if (listener == null || option == null || option.location == null) {
            return false;
        }
        final OnGetShareUrlResultListener target = listener;
        final ShareUrlResult result = new ShareUrlResult(Uri.parse("https://api.map.baidu.com/marker").buildUpon()
                .appendQueryParameter("location", option.location.latitude + "," + option.location.longitude)
                .appendQueryParameter("title", option.name)
                .appendQueryParameter("content", option.snippet)
                .appendQueryParameter("output", "html")
                .build().toString());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetLocationShareUrlResult(result);
            }
        });
        return true;
    }
}
