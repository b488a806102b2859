// Stand-in: Firebase's library name and version pair (LibraryVersion, package-private in firebase-common).
package unnamed;

/**
 * No equals or hashCode here, unlike Firebase's LibraryVersion, whose instances compare by both
 * strings.
 */
final class StringPair {
    private final String first;
    private final String second;

    private StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    static StringPair of(String first, String second) {
        return new StringPair(first, second);
    }

    String first() {
        return first;
    }

    String second() {
        return second;
    }
}
