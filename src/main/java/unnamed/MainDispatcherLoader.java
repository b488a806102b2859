/*
 * Picks the main coroutine dispatcher once, when the class is initialised, and exposes it as the
 * static field loaded. Candidate factories come from the coroutines fast loader or from
 * java.util.ServiceLoader. The factory with the highest load priority is chosen and asked to
 * create the dispatcher. When there is no factory, creation yields null, or anything throws, the
 * library's missing-dispatcher placeholder is used instead.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.MissingMainCoroutineDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {

    @NotNull
    public static final MainDispatcherLoader instance = new MainDispatcherLoader();
    /**
     * Read from the system property, defaulting to true. Static fields initialise in textual
     * order, so this line must stay above the static block, or loadService would see false.
     */
    private static final boolean fastServiceLoading = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);

    @JvmField
    @NotNull
    public static final MainCoroutineDispatcher loaded;

    static {
        // Runs exactly once, during class initialisation, so later changes to the property have no
        // effect.
        loaded = instance.loadService();
    }

    private MainDispatcherLoader() {
    }

    /**
     * Picks the maximum by priority in a single pass. The comparison is strict, so a tie keeps the
     * earlier factory. For example, priorities 0, 2, 2 select the second factory.
     */
    private final MainCoroutineDispatcher loadService() {
        Iterator iterator;
        Object result;
        try {
            List factories;
            // Both branches yield a List, so the loop below does not depend on how factories were
            // found.
            if (fastServiceLoading) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            } else {
                ServiceLoader serviceLoader = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader());
                factories = SequencesKt.toList(SequencesKt.asSequence(serviceLoader.iterator()));
            }

            iterator = factories.iterator();
            // With one factory the loop is skipped and that factory is the pick; with none, result
            // becomes null.
            if (iterator.hasNext()) {
                Object maxElem = iterator.next();
                if (iterator.hasNext()) {
                    int maxValue = ((MainDispatcherFactory) maxElem).getLoadPriority();

                    do {
                        Object e = iterator.next();
                        int v = ((MainDispatcherFactory) e).getLoadPriority();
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

            MainDispatcherFactory factory = (MainDispatcherFactory) result;
            if (factory != null) {
                // The whole factory list is passed along with the chosen factory. A null result
                // falls through to the placeholder.
                result = MainDispatchersKt.tryCreateDispatcher(factory, factories);
                if (result != null) {
                    return (MainCoroutineDispatcher) result;
                }
            }

            result = MissingMainCoroutineDispatcherFactory.INSTANCE.createDispatcher(Collections.emptyList());
        } catch (Throwable e) {
            // The library's missing dispatcher is made by its own factory, which takes no cause.
            result = MissingMainCoroutineDispatcherFactory.INSTANCE.createDispatcher(Collections.emptyList());
        }

        return (MainCoroutineDispatcher) result;
    }
}
