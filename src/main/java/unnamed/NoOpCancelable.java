/*
 * A Cancelable whose cancel has no effect and can be called repeatedly.
 */
package unnamed;

class NoOpCancelable implements Cancelable {
    @Override
    public void cancel() {
    }
}
