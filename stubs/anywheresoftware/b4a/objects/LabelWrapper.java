package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Stand-in for the B4A runtime's label, a parameter type of a designer view only. */
public class LabelWrapper extends ViewWrapper<TextView> {
}
