package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's class type: a B4A class holds the BA that raises its subs. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
