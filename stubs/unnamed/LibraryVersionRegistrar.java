// Stand-in: Firebase's global library-version registrar (its set is package-private in firebase-common); nothing here registers.
package unnamed;

import java.util.Collections;
import java.util.Set;

final class LibraryVersionRegistrar {
    private static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    static LibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    Set<StringPair> getSdks() {
        return Collections.emptySet();
    }
}
