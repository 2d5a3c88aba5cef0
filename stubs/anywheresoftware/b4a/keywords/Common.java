package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the B4A runtime's keywords that the app calls, handing on to Android. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    /** The dir of a file that is a content URI, as the content chooser hands it. */
    public static final String ContentDir = "ContentDir";
    private static ProgressDialog progressDialog;

    /**
     * Only three colours are defined in this stub; B4A's Colors holds many more.
     */
    public static class Colors {
        public static final int Gray = Color.GRAY;
        public static final int Black = Color.BLACK;
        public static final int Transparent = Color.TRANSPARENT;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activity, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Nothing to process: the dialog is shown at once, and drawing only happens when the sub returns to the looper. */
    public static void DoEvents() {
    }

    /** Decodes the file, subsampled by the largest power of two that leaves neither side below the asked size. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(dir, fileName)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = open(dir, fileName)) {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null)
                throw new IOException("Error loading bitmap: " + fileName);
            bitmap.setObject(decoded);
        }
        return bitmap;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(ContentDir))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        return new FileInputStream(new File(dir, fileName));
    }
}
