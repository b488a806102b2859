package unnamed;

public interface NameLookup {
    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    AppLogger lookup(String name);
}
