/*
 * Callback contract with a single no-argument, no-result perform method.
 */
package unnamed;

public interface Action2 {
    void perform();
}
