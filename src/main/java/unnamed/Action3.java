/*
 * Declares a single no-argument callback, perform, that returns nothing.
 */
package unnamed;

interface Action3 {
    void perform();
}
