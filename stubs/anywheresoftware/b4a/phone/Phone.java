package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Stand-in for the B4A runtime's phone library: its content chooser only. */
public class Phone {
    /** Lets the user pick an item through the system chooser; raises event_result(success, dir, filename). */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase();
        }

        public void Show(BA ba, String mimeType, String title) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    ba.raiseEvent2(this, true, eventName + "_result", true, true, Common.ContentDir, data.getData().toString());
                else
                    ba.raiseEvent2(this, true, eventName + "_result", true, false, "", "");
            }, Intent.createChooser(get, title));
        }
    }
}
