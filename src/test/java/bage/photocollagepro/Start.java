/*
 * Tests and the host run share these steps. open builds main through its whole start and drains
 * the looper. choose then taps the cell and answers the chooser that Robolectric recorded, sending
 * the reply through main.onActivityResult to the listener the BA holds. touch builds the raw
 * multi-pointer events behind taps, drags and pinches, and photo writes the image whose colours
 * the pixel checks expect.
 */
package bage.photocollagepro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the start: Robolectric opens main and, with -Dphoto=FILE, taps the cell and answers
 * its chooser with that file as the system's picker would; then the screen is saved to target/screen.png.
 * The tests take the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        main activity = open();
        String photo = System.getProperty("photo");
        if (photo != null)
            choose(activity.cell, Activity.RESULT_OK, new File(photo));
        View screen = activity.getWindow().getDecorView();
        // The shot has the decor view's laid-out size. The target folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static main open() {
        // setup() runs create, start, postCreate, resume and visible; idling the main looper
        // afterwards runs the posted layout so view sizes are set before any touch.
        main activity = Robolectric.buildActivity(main.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Taps the cell, waits until the tap is confirmed, and answers the chooser that it started. */
    static void choose(customimgview cell, int resultCode, File photo) {
        Activity activity = cell.ba.activity;
        View view = cell._photoview.getObject();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        // The looper clock is advanced 10 ms past the double-tap timeout so that anything posted
        // for exactly that delay has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        // This throws NullPointerException if the tap started no activity, because
        // getNextStartedActivityForResult then returns null.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The reply carries the file URI even on RESULT_CANCELED, so only the result code decides
        // whether the chooser reports success.
        shadowOf(activity).receiveResult(chooser, resultCode, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Dispatches a touch with one pointer for each x, y pair. */
    static void touch(View view, int action, float... xy) {
        // An odd number of values drops the last one through integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so the pointer index encoded in pinch's actions
            // names the same finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, button state, device, edge flags,
        // source and flags are 0, and x and y precision are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A 600x400 PNG: red, green, blue and yellow quarters around a white 200x200 centre. */
    static File photo() throws Exception {
        // java.awt and ImageIO write the file on the host JVM, independent of the Android graphics
        // being checked. Quarters split at x 300 and y 200, and the white square covers x
        // 200..399, y 100..299.
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 600; x++)
            for (int y = 0; y < 400; y++)
                image.setRGB(x, y, x >= 200 && x < 400 && y >= 100 && y < 300 ? Color.WHITE.getRGB()
                        : (y < 200 ? (x < 300 ? Color.RED : Color.GREEN) : (x < 300 ? Color.BLUE : Color.YELLOW)).getRGB());
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
