// Stand-in for android-pdf-viewer's listener (com.github.barteksc.pdfviewer), written from the callers in this tree.
package com.github.barteksc.pdfviewer.listener;

/** Told the page shown (from 0) and the page count. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
