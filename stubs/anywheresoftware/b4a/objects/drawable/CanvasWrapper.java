package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's canvas, bitmap and rectangle, handing on to android.graphics. */
public class CanvasWrapper {
    public Canvas canvas;

    /** Draws on a new bitmap of the view's laid-out size that becomes the view's background. */
    public void Initialize(View view) {
        // The blank bitmap becomes the view's background, so whatever background the view had is
        // not kept. B4A's own canvas first draws the view's existing background onto the new
        // bitmap.
        ViewGroup.LayoutParams size = view.getLayoutParams();
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        Initialize2(bitmap);
    }

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    public void DrawColor(int color) {
        canvas.drawColor(color);
    }

    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, null);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }

        public int getLeft() {
            return getObject().left;
        }

        public int getTop() {
            return getObject().top;
        }

        public int getWidth() {
            return getObject().width();
        }

        public int getHeight() {
            return getObject().height();
        }

        public int getCenterX() {
            return getObject().centerX();
        }

        public int getCenterY() {
            return getObject().centerY();
        }
    }
}
