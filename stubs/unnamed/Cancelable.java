// Stand-in for DivKit's cancelable load (not served here).
package unnamed;

public interface Cancelable {
    void cancel();
}
