package anywheresoftware.b4a.objects.collections;

/** Stand-in for the B4A runtime's map, a parameter type of a designer view only. */
public class Map {
}
