// Stand-in for android-pdf-viewer's listener (com.github.barteksc.pdfviewer), written from the callers in this tree.
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once the document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
