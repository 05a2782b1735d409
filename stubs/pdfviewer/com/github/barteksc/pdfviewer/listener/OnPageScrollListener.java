// Stand-in for android-pdf-viewer's listener (com.github.barteksc.pdfviewer), written from the callers in this tree.
package com.github.barteksc.pdfviewer.listener;

/** Told the page at the top of the view and how far (0 to 1) the document is scrolled. */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
