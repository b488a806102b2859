package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {

    @NotNull
    public static final MainDispatcherLoader instance = new MainDispatcherLoader();
    private static final boolean fastServiceLoading = PropertyReader.getBoolean("kotlinx.coroutines.fast.service.loader", true);

    @JvmField
    @NotNull
    public static final CoroutineCtx loaded;

    static {
        loaded = instance.loadService();
    }

    private MainDispatcherLoader() {
    }

    private final CoroutineCtx loadService() {
        Iterator iterator;
        Object result;
        try {
            List factories;
            if (fastServiceLoading) {
                factories = FactoryListLoader.INSTANCE.load();
            } else {
                ServiceLoader serviceLoader = ServiceLoader.load(ObjectFactory.class, ObjectFactory.class.getClassLoader());
                factories = SequencesKt.toList(SequencesKt.asSequence(serviceLoader.iterator()));
            }

            iterator = factories.iterator();
            if (iterator.hasNext()) {
                Object maxElem = iterator.next();
                if (iterator.hasNext()) {
                    int maxValue = ((ObjectFactory) maxElem).getPriority();

                    do {
                        Object e = iterator.next();
                        int v = ((ObjectFactory) e).getPriority();
                        if (maxValue < v) {
                            maxElem = e;
                            maxValue = v;
                        }
                    } while (iterator.hasNext());
                }

                result = maxElem;
            } else {
                result = null;
            }

            ObjectFactory factory = (ObjectFactory) result;
            if (factory != null) {
                result = DispatcherFactories.create(factory, factories);
                if (result != null) {
                    return (CoroutineCtx) result;
                }
            }

            result = DispatcherFactories.createMissingDefault(null, null, 3, null);
        } catch (Throwable e) {
            result = DispatcherFactories.createMissingDefault(e, null, 2, null);
        }

        return (CoroutineCtx) result;
    }
}
