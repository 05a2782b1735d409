// Stand-in for android-pdf-viewer's listener (com.github.barteksc.pdfviewer), written from the callers in this tree.
package com.github.barteksc.pdfviewer.listener;

/** Told why the document could not be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
