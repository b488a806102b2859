/*
 * Extends FullscreenListener with one more callback that takes a boolean.
 */
package unnamed;

public interface AnimatedListener extends FullscreenListener {

    void a(boolean isVisible);

}
