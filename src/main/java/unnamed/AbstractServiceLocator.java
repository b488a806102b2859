package unnamed;

import java.util.Set;

abstract class AbstractServiceLocator implements ServiceLocator {
    @Override
    public <T> T get(Class<T> cls) {
        Provider<T> provider = getProvider(cls);
        // Null when no provider is registered for the class.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public <T> Set<T> getAll(Class<T> cls) {
        return getSetProvider(cls).get();
    }
}
