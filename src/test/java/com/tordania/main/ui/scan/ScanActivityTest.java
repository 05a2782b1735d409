/*
 * Tests the scan screen's album path. A QR image is drawn with ZXing into a PNG in the cache
 * directory and handed back as the result of the screen's pick intent; the test then checks the
 * screen started or the toast shown. The AlbumPhotos shadow makes MediaStore's bitmap loader
 * really decode that PNG, so the screen scans the picture the test drew.
 */
package com.tordania.main.ui.scan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordania.AppTestSupport;
import com.tordania.main.R;
import com.tordania.main.ui.activate.activity.ServiceDescActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A code is scanned from an album photo (decoded with ZXing) and opens what it names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanActivityTest.AlbumPhotos.class)
public class ScanActivityTest {

    /**
     * Robolectric answers MediaStore's getBitmap with a blank picture; this reads the photo as the
     * platform does (the content resolver's stream, decoded by BitmapFactory).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class AlbumPhotos {
        /**
         * The stream is closed by try-with-resources; decodeStream returns null when the bytes are
         * not an image.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ScanActivity scan;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        // Opens the scan screen by its route path; the start is recorded on the application, so
        // the intent is read from the app's shadow below.
        ARouter.getInstance().build("/home/scan").navigation();
        scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** A photo of text (a QR code of it, or a blank page when text is null), as the album hands it over. */
    private Uri photo(String text) throws Exception {
        // 300 by 300 pixels, the size the matrix is encoded at, so each pixel maps to one matrix
        // cell.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // new BitMatrix(300) is a 300 by 300 matrix with no bit set, so the null case paints a
        // plain white page.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set bit becomes a black pixel and an unset one a white pixel.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // nanoTime in the name keeps successive photos within one test from overwriting each
        // other.
        File file = new File(app.getCacheDir(), "album-" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        // A file Uri is what the content resolver opens in the shadow's getBitmap.
        return Uri.fromFile(file);
    }

    private void pickFromAlbum(Uri photo) {
        scan.findViewById(R.id.btn_photo_album).performClick();
        // The album button must start a pick intent; the test then answers that same intent with
        // RESULT_OK and the photo Uri as data, as a gallery would.
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void serviceCardCodeOpensItsDescription() throws Exception {
        pickFromAlbum(photo("HS2025000000001"));
        // The service-card code leads straight to ServiceDescActivity, with the scanned text as
        // its code extra.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ServiceDescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HS2025000000001", next.getStringExtra("code"));
    }

    @Test
    public void photoWithoutCodeAndUnsupportedCodeAreToldApart() throws Exception {
        // A photo with no code and a code the app does not recognise must give different toasts,
        // each checked against the latest toast in turn.
        pickFromAlbum(photo(null));
        assertEquals("未检测到条形码/二维码", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(photo("just some words"));
        assertEquals("不支持的条形码/二维码", ShadowToast.getTextOfLatestToast());
    }
}
