/*
 * Loads a class by name through the given caller class's loader, returning null instead of
 * throwing when loading fails.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassLoaderUtils {
    public ClassLoaderUtils() {
    }

    public static Class loadClass(Class caller, final String name) {
        ClassLoader loader = caller.getClassLoader();

        try {
            // A null loader means the bootstrap loader, so Class.forName runs in doPrivileged and
            // resolves through this class's own loader.
            return loader != null ? loader.loadClass(name) : (Class) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    try {
                        return Class.forName(name);
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }
}
