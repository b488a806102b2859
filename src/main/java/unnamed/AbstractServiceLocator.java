/*
 * Turns the provider lookups of a Firebase ComponentContainer into direct instance lookups,
 * leaving getProvider and setOfProvider to subclasses.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

abstract class AbstractServiceLocator implements ComponentContainer {
    @Override
    public <T> T get(Class<T> cls) {
        Provider<T> provider = getProvider(cls);
        // A missing provider yields null instead of an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public <T> Set<T> setOf(Class<T> cls) {
        // There is no null check here, so setOfProvider must return a provider.
        return setOfProvider(cls).get();
    }
}
