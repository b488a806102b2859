package unnamed;

/**
 * Single abstract method, so usable as a lambda returning a long.
 */
public interface LongProvider {

    /**
     * @return the provided value.
     */
    public abstract long invoke();
}
