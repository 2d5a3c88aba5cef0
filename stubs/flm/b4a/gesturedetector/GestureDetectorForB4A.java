package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the GestureDetectorForB4A library: turns a view's touches into the subs
 * prefix_onTouch, _onDown, _onDrag, _onSingleTapConfirmed, _onPinchOpen and _onPinchClose.
 */
public class GestureDetectorForB4A {
    private float previousSpan;

    public void SetOnGestureListener(BA ba, View view, String prefix) {
        String p = prefix.toLowerCase();
        GestureDetector detector = new GestureDetector(ba.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                ba.raiseEvent2(null, false, p + "_ondown", false, e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Two fingers pinch rather than drag.
                if (e2.getPointerCount() == 1)
                    ba.raiseEvent2(null, false, p + "_ondrag", false, e2.getX() - e1.getX(), e2.getY() - e1.getY(), e2);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ba.raiseEvent2(null, false, p + "_onsingletapconfirmed", false, e.getX(), e.getY(), e);
                return true;
            }
        });
        view.setOnTouchListener((v, e) -> {
            int action = e.getActionMasked();
            Object consumed = ba.raiseEvent2(null, false, p + "_ontouch", false, action, e.getX(), e.getY(), e);
            detector.onTouchEvent(e);
            if (e.getPointerCount() >= 2 && action != MotionEvent.ACTION_POINTER_UP) {
                float span = (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
                if (previousSpan > 0 && span != previousSpan)
                    ba.raiseEvent2(null, false, p + (span > previousSpan ? "_onpinchopen" : "_onpinchclose"), false, span, previousSpan, e);
                previousSpan = span;
            } else {
                previousSpan = 0;
            }
            return Boolean.TRUE.equals(consumed);
        });
    }

    public float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
