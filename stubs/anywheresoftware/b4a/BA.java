package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Stand-in for the B4A runtime's BA: calls a class's subs by event name and carries the activity
 * that its views, dialogs and started activities belong to.
 */
public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public HashMap<String, Method> htSubs;
    public Exception lastException;
    private final Object eventsTarget;
    private final BA root;
    private final HashMap<Integer, IOnActivityResult> waitingResults = new HashMap<>();
    private int lastRequestCode;

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String method, Object sender, Object[] args) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    /** The BA of an activity: the root that the BAs of its classes share. */
    public BA(Activity activity) {
        this.activity = activity;
        context = activity;
        eventsTarget = activity;
        root = this;
        applicationContext = activity.getApplicationContext();
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        activity = parent.activity;
        context = parent.context;
        root = parent.root;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    /** Every sub, a method named _name, under its name. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    /**
     * allowDuringPause is never read in this stub, so events run even while the activity is
     * paused; B4A's BA drops an event raised during a pause unless that flag is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String sub = event.toLowerCase();
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs.get(sub);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + sub + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    /** Starts the intent from the activity; its result reaches the listener through onActivityResult. */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int requestCode = ++root.lastRequestCode;
        root.waitingResults.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult listener = root.waitingResults.remove(requestCode);
        if (listener != null)
            listener.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /** No debugger shell runs here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }
}
