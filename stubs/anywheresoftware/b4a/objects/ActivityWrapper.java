package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's activity: its content is a panel that the activity shows. */
public class ActivityWrapper extends PanelWrapper {
}
