/*
 * Stands in for PdfDocument by rendering pages to bitmaps and writing a minimal PDF by hand.
 * startPage gives the app a Canvas over a fresh bitmap, finishPage records that bitmap with its
 * PageInfo, and writeTo turns each recorded pair into three PDF objects. The pages must be started
 * and finished one at a time, in order.
 */
package com.tordania;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Android's PDF writer has no native part on this host (listed in robolectric.properties, so the
 * start command and the tests use it): each page is drawn on a white bitmap of the page's size and
 * written as one JPEG image filling a PDF page of that size.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * These two lists run in parallel: index i holds page i's info and its bitmap, and finishPage
     * adds to both together.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> drawn = new ArrayList<>();
    /**
     * This is the bitmap of the page being drawn, which startPage replaces each time; finishPage
     * stores it no matter which Page it is given.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // JPEG carries no alpha, so the page is erased to white and any area left undrawn stays
        // white.
        current.eraseColor(Color.WHITE);
        // Page's constructor is not public, so it is called by reflection, and the app's drawing
        // lands on the bitmap.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        drawn.add(current);
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pages);
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // The PDF is built in memory first, because the xref table needs the byte offset of every
        // object.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i is object 3+3i; with two pages the list is "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            int w = pages.get(i).getPageWidth(), h = pages.get(i).getPageHeight(), n = 3 + 3 * i;
            // This is object n. Its content stream is n+1 and its image is n+2, so page 0 uses
            // objects 3, 4 and 5.
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im"
                    + i + " " + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>");
            // The cm operator scales the image's unit square to w by h, and Do paints it over the
            // whole page.
            byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im" + i + " Do Q").getBytes(StandardCharsets.US_ASCII);
            stream(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            drawn.get(i).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            stream(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>", jpeg.toByteArray());
        }
        int xref = pdf.size();
        // Entry 0 is the free list head with generation 65535; the count includes it.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        // The offset is recorded before the object is written, and the object's number is the
        // list's size after the add, so numbers start at 1 and follow the order of the calls.
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void stream(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] data) {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dict + "\nstream\n");
        pdf.write(data, 0, data.length);
        write(pdf, "\nendstream\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        pdf.write(bytes, 0, bytes.length);
    }
}
