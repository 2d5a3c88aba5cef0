/*
 * Builds the single screen and routes chooser results. onCreate creates the activity's root BA,
 * turns the content view into a B4A panel and places one customimgview on it at the display's full
 * pixel size. onActivityResult passes every result back through that same BA, so the listener the
 * cell registered when it started its chooser receives the answer.
 */
package bage.photocollagepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/** The start activity: one photo cell that fills the screen. */
public class main extends Activity {
    public BA ba;
    public customimgview cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ba = new BA(this);
        ActivityWrapper content = new ActivityWrapper();
        content.Initialize(ba, "activity");
        setContentView(content.getObject());
        // Display metrics give the size because the content panel has no laid-out size yet during
        // onCreate.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        cell = new customimgview();
        try {
            cell._initialize(ba, this, "cell");
            cell._addtoparent(content, 0, 0, screen.widthPixels, screen.heightPixels);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The chooser's answer reaches the cell's chooser through the BA that started it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ba.onActivityResult(requestCode, resultCode, data);
    }
}
