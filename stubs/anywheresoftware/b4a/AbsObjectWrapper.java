package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's wrapper base: holds the Android object that a wrapper hands out. */
public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
