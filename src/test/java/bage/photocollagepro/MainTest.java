/*
 * Exercises main as Robolectric builds it, using Start's steps to open the activity, answer the
 * cell's chooser and dispatch raw touches. It checks the source window _srcrect that the cell cuts
 * from the 600x400 photo and the pixels the cell draws. Robolectric's default display makes the
 * cell 320x470, so the photo first shows at 470 / 400 = 1.175 screen pixels per photo pixel, and
 * every expected rectangle follows from that. pixel and window also serve FrameTest.
 */
package bage.photocollagepro;

import static bage.photocollagepro.Start.choose;
import static bage.photocollagepro.Start.open;
import static bage.photocollagepro.Start.photo;
import static bage.photocollagepro.Start.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start, choosing a photo, pan and zoom, through main as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    main activity;
    customimgview cell;
    View view;

    @Before
    public void setUp() {
        activity = open();
        cell = activity.cell;
        view = cell._photoview.getObject();
    }

    /**
     * Reads the bitmap of the BitmapDrawable that the cell's canvas set as the photo view's
     * background; the cast fails if the background is any other kind of drawable.
     */
    static int pixel(customimgview cell, int x, int y) {
        return ((BitmapDrawable) cell._photoview.getObject().getBackground()).getBitmap().getPixel(x, y);
    }

    /**
     * Returns the Rect that _srcrect holds; callers copy it where a later step could change it.
     */
    static Rect window(customimgview cell) {
        return cell._srcrect.getObject();
    }

    @Test
    public void startShowsTheCellFillingTheScreen() throws Exception {
        View base = cell._getbase().getObject();
        // The base sits in the panel that main made its content view, so the base's grandparent is
        // the android.R.id.content frame.
        assertSame(activity.findViewById(android.R.id.content), ((View) base.getParent()).getParent());
        assertSame(base, view.getParent());
        // 320 and 470 come from Robolectric's default display metrics, which main.onCreate passes
        // on as the cell's size.
        assertEquals(320, base.getWidth());
        assertEquals(470, view.getLayoutParams().height);
    }

    @Test
    public void choosingAPhotoShowsItsCentreFillingTheCell() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        // The dialog checked is the one the cell showed while loading; it must be dismissed once
        // the photo is drawn.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
        assertFalse(wait.isShowing());
        // Filling 320x470 from 600x400 takes scale 470 / 400 = 1.175, so the window is 320 / 1.175
        // ≈ 272 photo pixels wide, centred on x 300: left 300 - 136 = 164, right 436, and the full
        // height 0..400.
        assertEquals(new Rect(164, 0, 436, 400), window(cell));
        // Cell x 20 maps to photo x ≈ 164 + 17 = 181, which is red. The centre maps into the white
        // square. Cell (300, 100) maps to photo ≈ (419, 85), which is green.
        assertEquals(Color.RED, pixel(cell, 20, 100));
        assertEquals(Color.WHITE, pixel(cell, 160, 235));
        assertEquals(Color.GREEN, pixel(cell, 300, 100));
    }

    @Test
    public void cancelledChooserChangesNothing() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        Object drawn = view.getBackground();
        // A cancelled chooser raises the result with success false; an unchanged background object
        // shows that nothing was redrawn.
        choose(cell, Activity.RESULT_CANCELED, photo());
        assertSame(drawn, view.getBackground());
    }

    @Test
    public void aFileThatIsNoImageFailsWithoutLeavingTheDialogUp() throws Exception {
        // A .jpg that BitmapFactory cannot decode makes the stub's LoadBitmapSample throw
        // IOException, which reaches the caller wrapped in a RuntimeException by raiseEvent2; the
        // dialog must nevertheless be hidden.
        File text = File.createTempFile("note", ".jpg");
        Files.write(text.toPath(), "not an image".getBytes());
        assertThrows(RuntimeException.class, () -> choose(cell, Activity.RESULT_OK, text));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dragMovesTheWindowAgainstTheFinger() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        // Before the drag, cell (100, 60) maps to photo x ≈ 164 + 85 = 249, still in the red
        // quarter.
        assertEquals(Color.RED, pixel(cell, 100, 60));
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 100, 150);
        // 100 px of finger at scale 470 / 400 is 85 photo pixels; the window covers the photo's height.
        assertEquals(new Rect(249, 0, 521, 400), window(cell));
        // After the 85 px shift, the same cell point maps to photo x ≈ 334, past 300 and into
        // green.
        assertEquals(Color.GREEN, pixel(cell, 100, 60));
    }

    @Test
    public void dragStopsAtThePhotosEdge() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        touch(view, MotionEvent.ACTION_DOWN, 300, 200);
        touch(view, MotionEvent.ACTION_MOVE, 0, 200);
        // A 300 px drag asks for 300 / 1.175 ≈ 255 photo pixels, which would put the right edge at
        // 436 + 255 = 691. The window stops with its right edge at 600, so its left edge is 600 -
        // 272 = 328.
        assertEquals(new Rect(328, 0, 600, 400), window(cell));
    }

    @Test
    public void pinchZoomsAboutTheCentreUntilTheFingersLift() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        // Before zooming, cell (20, 150) maps to photo ≈ (181, 128), in the red quarter.
        assertEquals(Color.RED, pixel(cell, 20, 150));
        pinch(100, 150, 200);
        Rect zoomed = new Rect(window(cell));
        assertEquals(300, zoomed.centerX());
        // 204 = 272 × 150 / 200: the step to span 150 only recorded the span, and the step to 200
        // zoomed by 4/3 about the window's centre x 300.
        assertEquals(204, zoomed.width());
        // Zoomed, the window starts at 300 - 102 = 198, so cell x 20 maps to photo x ≈ 198 + 20 ×
        // 204 / 320 ≈ 211, inside the white square's 200..399.
        assertEquals(Color.WHITE, pixel(cell, 20, 150));
        // A new pinch starts afresh: its first step only records the span.
        pinch(100, 110);
        assertEquals(zoomed, window(cell));
    }

    @Test
    public void pinchStopsAtTheMaximumScale() throws Exception {
        choose(cell, Activity.RESULT_OK, photo());
        pinch(100, 150, 1000);
        // The 128x188 window is 320 / 128 = 470 / 188 = 2.5 screen pixels per photo pixel, centred
        // on (300, 200), although the span of 1000 asked for far more.
        assertEquals(new Rect(236, 106, 364, 294), window(cell));
    }

    /** Two fingers about the cell's centre, one span after another, then lifted. */
    void pinch(float... spans) {
        // Pointer 0 stays on the cell centre (160, 235) and pointer 1 sits span px to its right,
        // so each span is the distance between the fingers. The index 1 in the action's
        // pointer-index bits marks the second finger going down and up.
        touch(view, MotionEvent.ACTION_DOWN, 160, 235);
        for (int i = 0; i < spans.length; i++)
            touch(view, i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE, 160, 235, 160 + spans[i], 235);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 235, 160 + spans[spans.length - 1], 235);
        touch(view, MotionEvent.ACTION_UP, 160, 235);
    }
}
