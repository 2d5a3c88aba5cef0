/*
 * Refuses binding, since onBind returns null, and overrides no other lifecycle method, so starting
 * it runs only Service's defaults.
 */
package bage.photocollagepro;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's starter service: none of its subs is called, so it does nothing. */
public class starter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
