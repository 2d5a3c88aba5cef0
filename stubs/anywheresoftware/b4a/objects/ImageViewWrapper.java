package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's image view. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /**
     * eventName is ignored in this stub, so no Click or LongClick events are raised, unlike B4A's
     * ImageView.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
    }
}
