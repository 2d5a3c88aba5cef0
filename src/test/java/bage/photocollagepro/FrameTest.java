/*
 * Checks the cell's frame and shape drawing by reading single pixels of the bitmap background that
 * the cell draws into; the 320x470 cell and the colours of Start.photo fix every coordinate. setUp
 * opens main and answers the cell's chooser with the generated photo, so each test starts on a
 * cell already showing the photo's centre at 470 / 400 scale. Tests change settings, then call
 * _refreshimage or choose again, and only then read pixels.
 */
package bage.photocollagepro;

import static android.os.Looper.getMainLooper;
import static bage.photocollagepro.MainTest.pixel;
import static bage.photocollagepro.Start.choose;
import static bage.photocollagepro.Start.open;
import static bage.photocollagepro.Start.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frame, shapes, layout, designer panel and the old rounded frame, on a cell with a chosen photo. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    customimgview cell;

    @Before
    public void setUp() throws Exception {
        cell = open().cell;
        choose(cell, Activity.RESULT_OK, photo());
    }

    @Test
    public void frameIsDrawnAndKeptForTheNextPhoto() throws Exception {
        // Twice the same space insets the outline once.
        cell._setspace(20);
        cell._setspace(20);
        cell._setradius(30);
        cell._setshadow(10, 5, 5, Color.BLACK);
        cell._setborder(4, Color.MAGENTA);
        cell._refreshimage();
        // The first round reads the refreshed frame. The second reads the frame redrawn after a
        // new photo is chosen at the end of round one, so the settings must outlive a new photo.
        for (int round = 0; round < 2; round++) {
            // Along y 100 from the left edge: x 5 is inside the 20 px space and stays clear, x 18
            // is on the 4 px magenta border, and x 21 already shows photo red.
            assertEquals(Color.TRANSPARENT, pixel(cell, 5, 100));
            assertEquals(Color.MAGENTA, pixel(cell, 18, 100));
            assertEquals(Color.RED, pixel(cell, 21, 100));
            // The 30 px corner curve centres on (50, 50), and (24, 24) is √(26² + 26²) ≈ 37 px
            // from it, outside the curve, so no photo may show there.
            assertNotEquals(Color.RED, pixel(cell, 24, 24));
            // x 310 is past the right edge at 320 - 20 = 300 but within reach of the shadow's 5 px
            // offset and 10 px radius, so something must be drawn there.
            assertNotEquals(Color.TRANSPARENT, pixel(cell, 310, 100));
            // OR-ing in full alpha yields black only if red, green and blue are all zero, so what
            // is drawn there is black at some transparency.
            assertEquals(Color.BLACK, pixel(cell, 310, 100) | Color.BLACK);
            // Choosing again redraws with the stored space, radius, shadow and border for round
            // two.
            choose(cell, Activity.RESULT_OK, photo());
        }
        cell._setborder(0, Color.MAGENTA);
        // The zero-width border is checked through _painteffect's anti-alias flag rather than
        // through pixels.
        assertFalse(cell._painteffect.getObject().isAntiAlias());
    }

    @Test
    public void shapesAreOvalAndRhombusAndNothingElse() throws Exception {
        // _rectype 1 draws the oval: corner (3, 3) lies outside the ellipse, while the cell centre
        // shows the photo's white middle.
        cell._rectype = 1;
        cell._refreshimage();
        assertEquals(Color.TRANSPARENT, pixel(cell, 3, 3));
        assertEquals(Color.WHITE, pixel(cell, 160, 235));
        // _rectype 2 draws a rhombus whose vertices sit at the edge midpoints, inset by the 10 px
        // space: top (160, 10) and left (10, 235).
        cell._rectype = 2;
        cell._setspace(10);
        cell._refreshimage();
        // The upper-left side crosses y 60 at x = 10 + 150 × (235 - 60) / 225 ≈ 127. So (60, 60)
        // is outside and (150, 60) is inside, in the red quarter, while (160, 5) is above the top
        // vertex.
        assertEquals(Color.TRANSPARENT, pixel(cell, 60, 60));
        assertEquals(Color.TRANSPARENT, pixel(cell, 160, 5));
        assertEquals(Color.RED, pixel(cell, 150, 60));
        // With _rectype 3 the previous drawing must stay: the same background object means nothing
        // was redrawn.
        Object drawn = cell._photoview.getObject().getBackground();
        cell._rectype = 3;
        cell._refreshimage();
        assertSame(drawn, cell._photoview.getObject().getBackground());
    }

    @Test
    public void layoutHidesShowsAndMovesTheCell() throws Exception {
        View base = cell._getbase().getObject();
        cell._hide();
        assertEquals(View.GONE, base.getVisibility());
        cell._show();
        assertEquals(View.VISIBLE, base.getVisibility());
        cell._setposition(10, 20, 200, 100);
        // Bounds exist only after the main looper runs the layout pass that the new layout params
        // request, so the looper is idled before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(10, base.getLeft());
        assertEquals(20, base.getTop());
        // The photo view takes the whole new 200x100 size.
        assertEquals(200, cell._photoview.getObject().getWidth());
        assertEquals(100, cell._photoview.getObject().getHeight());
    }

    @Test
    public void designerPanelHoldsACellThatChoosesAPhoto() throws Exception {
        // Reusing main's root BA lets the designed cell's chooser result come back through
        // main.onActivityResult.
        main activity = (main) cell.ba.activity;
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(activity.ba, "");
        // Hosting the panel on the existing base puts it into the activity's view tree at 200x150.
        cell._getbase().AddView(panel.getObject(), 0, 0, 200, 150);
        customimgview designed = new customimgview();
        designed._initialize(activity.ba, activity, "designed");
        // The two nulls take the designer's label and property map arguments.
        designed._designercreateview(panel, null, null);
        choose(designed, Activity.RESULT_OK, photo());
        // The designed cell's photo view goes into the panel itself and is drawn at the panel's
        // size, so its centre (100, 75) shows the photo's white middle.
        assertSame(panel.getObject(), designed._photoview.getObject().getParent());
        assertEquals(Color.WHITE, pixel(designed, 100, 75));
    }

    @Test
    public void oldRoundedFrameClampsItsRadius() throws Exception {
        // Radius 500 becomes 150, half of the 300 px left of the 320 px width after two 10 px
        // spaces; the height leaves 450, whose half, 225, is larger.
        cell._drawrectround_old(10, 500);
        assertEquals(10, cell._para_space, 0);
        assertEquals(150, cell._para_radius, 0);
        // The corner curve centres on (160, 160). (20, 20) is about 198 px from it, outside the
        // curve, while (40, 120) is about 126 px away, inside, and shows red.
        assertEquals(Color.TRANSPARENT, pixel(cell, 20, 20));
        assertEquals(Color.RED, pixel(cell, 40, 120));
    }
}
