// Stand-in for DivKit's spacing between a container's items (not served here).
package unnamed;

public class DivSpacing {
    public static final DivSpacing DEFAULT = new DivSpacing();

    public static class Configuration {}
}
