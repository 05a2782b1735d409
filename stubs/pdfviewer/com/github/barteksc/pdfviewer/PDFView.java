// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), written from the callers in this tree.
// The library draws pages with pdfium, whose native code does not load on a desktop JVM. This view opens the
// file itself and shows it plainly: its name and page count, then one sheet a page with the text lines that
// the page's content stream writes (plain or Flate-compressed); pictures, fonts and layout are not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The document's pages stacked from top to bottom in a scrolling column, {@code spacing} dp apart.
 */
public class PDFView extends ScrollView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /** A string shown by Tj, ' or ", or an array of strings shown by TJ. */
    private static final Pattern SHOWN = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*(?:Tj|'|\")|\\[([^\\]]*)\\]\\s*TJ");
    private static final Pattern STRING = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)");

    private final LinearLayout mPages;
    private boolean mSwipe = true;
    private int mPage;
    private OnPageChangeListener mOnPageChange;
    private OnPageScrollListener mOnPageScroll;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.LTGRAY);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipe && super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int page = 0;
        while (page + 1 < mPages.getChildCount() - 1 && mPages.getChildAt(page + 2).getTop() <= t) {
            page++;
        }
        int range = mPages.getHeight() - getHeight();
        if (mOnPageScroll != null) {
            mOnPageScroll.onPageScrolled(page, range > 0 ? t / (float) range : 0f);
        }
        if (page != mPage) {
            mPage = page;
            if (mOnPageChange != null) {
                mOnPageChange.onPageChanged(page, mPages.getChildCount() - 1);
            }
        }
    }

    /** Settings for one file, taken by {@link #load()}. */
    public class Configurator {
        private final File file;
        private boolean swipe = true;
        private int spacing;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;

        private Configurator(File file) {
            this.file = file;
        }

        /** Off: the document does not scroll. */
        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        // Horizontal paging, antialiasing, double-tap zoom, annotations and page snapping belong to
        // drawn pages; the plain pages here keep none of them.
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
            return this;
        }

        /** Opens the file and shows its pages; the listeners hear the page count or the error. */
        public void load() {
            // This stub reads and parses the whole file at once on the calling thread, so onLoad,
            // onError and the first onPageChange are heard before load returns, while the library
            // decodes the document in the background and calls its listeners later.
            mPages.removeAllViews();
            List<List<String>> pages;
            try {
                pages = read(file);
            } catch (IOException e) {
                if (onError != null) {
                    onError.onError(e);
                } else {
                    Log.e("PDFView", "load pdf error", e);
                }
                return;
            }
            mSwipe = swipe;
            mOnPageChange = onPageChange;
            mOnPageScroll = onPageScroll;
            show(file.getName(), pages, spacing);
            mPage = Math.max(0, Math.min(defaultPage, pages.size() - 1));
            if (onLoad != null) {
                onLoad.loadComplete(pages.size());
            }
            if (onPageChange != null) {
                onPageChange.onPageChanged(mPage, pages.size());
            }
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, mPages.getChildAt(mPage + 1).getTop());
                }
            });
        }
    }

    private void show(String name, List<List<String>> pages, int spacing) {
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // The library shows only the pages; this title row is extra and is child 0, so sheet i
        // sits at child i + 1, which is why onScrollChanged and the scroll posted by load offset
        // their child indexes by one.
        TextView title = new TextView(getContext());
        title.setPadding(pad, pad / 2, pad, pad / 2);
        title.setTextColor(Color.BLACK);
        title.setText(name + "（共 " + pages.size() + " 页）");
        mPages.addView(title);
        for (int i = 0; i < pages.size(); i++) {
            TextView sheet = new TextView(getContext());
            sheet.setBackgroundColor(Color.WHITE);
            sheet.setTextColor(Color.BLACK);
            sheet.setPadding(pad, pad, pad, pad * 4);
            StringBuilder text = new StringBuilder("第 " + (i + 1) + " 页");
            for (String line : pages.get(i)) {
                text.append('\n').append(line);
            }
            sheet.setText(text);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = gap;
            mPages.addView(sheet, lp);
        }
    }

    /**
     * The text lines of each page. Content streams that show text are taken in file order, one a
     * page; a page past them has no lines.
     */
    private static List<List<String>> read(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        String pdf = new String(data, StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) {
            throw new IOException("not a PDF file: " + file.getName());
        }
        int count = 0;
        // The page count comes from counting page dictionaries written plainly in the file, while
        // the library asks pdfium, which also reads pages kept inside compressed object streams; a
        // file holding its pages only that way ends here with the no-pages error.
        for (Matcher m = PAGE.matcher(pdf); m.find(); ) {
            count++;
        }
        if (count == 0) {
            throw new IOException("no pages in " + file.getName());
        }
        List<List<String>> texts = new ArrayList<>();
        for (int at = pdf.indexOf("stream"); at >= 0; at = pdf.indexOf("stream", at + 6)) {
            if (pdf.startsWith("end", at - 3)) {
                continue;
            }
            int begin = at + 6;
            begin += pdf.startsWith("\r\n", begin) ? 2 : pdf.startsWith("\n", begin) ? 1 : 0;
            int end = pdf.indexOf("endstream", begin);
            if (end < 0) {
                break;
            }
            byte[] body = Arrays.copyOfRange(data, begin, end);
            if (pdf.substring(Math.max(0, pdf.lastIndexOf(" obj", at)), at).contains("/FlateDecode")) {
                body = inflate(body);
            }
            // Text is read only from show-text operators in content streams and is handed out to
            // pages in stream order, not through the page tree as the library does, so a page with
            // several text streams spreads its text over later sheets.
            List<String> lines = text(new String(body, StandardCharsets.ISO_8859_1));
            if (!lines.isEmpty()) {
                texts.add(lines);
            }
            at = end;
        }
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pages.add(i < texts.size() ? texts.get(i) : new ArrayList<String>());
        }
        return pages;
    }

    private static List<String> text(String content) {
        List<String> lines = new ArrayList<>();
        for (Matcher m = SHOWN.matcher(content); m.find(); ) {
            if (m.group(1) != null) {
                lines.add(unescape(m.group(1)));
            } else {
                StringBuilder line = new StringBuilder();
                for (Matcher s = STRING.matcher(m.group(2)); s.find(); ) {
                    line.append(unescape(s.group(1)));
                }
                lines.add(line.toString());
            }
        }
        return lines;
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c == 't' ? '\t' : c;
            }
            out.append(c);
        }
        return out.toString();
    }

    private static byte[] inflate(byte[] body) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
