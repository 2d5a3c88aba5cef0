package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's panel: an absolute layout that places views at given bounds. */
public class PanelWrapper extends ViewWrapper<AbsoluteLayout> {
    /**
     * eventName is ignored here, so no Touch or Click events, unlike B4A's Panel.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new AbsoluteLayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}
