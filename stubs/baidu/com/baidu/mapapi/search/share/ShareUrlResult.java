// Plain stand-in for the Baidu Map SDK, written from the callers in this tree.
package com.baidu.mapapi.search.share;

public class ShareUrlResult {
    private String url;

    ShareUrlResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
