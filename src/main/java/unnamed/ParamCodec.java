/*
 * Static read and write entry points keyed by a StorageBridge, an extras string, an index and a
 * key. The resolvers return boxed types, so a result can be null, and callers that unbox it into a
 * primitive throw NullPointerException. The writers return nothing and take either a value, a flag
 * with a value, or a whole JSONObject.
 */
package unnamed;

import org.json.JSONObject;

// Every operation is a no-op: reads return null and writes store nothing.
public final class ParamCodec {

    /**
     * Returns Integer rather than int so that null can stand for an absent value.
     */
    public static Integer resolveInteger(StorageBridge storageBridge,
                                         String extras,
                                         int index,
                                         String key) {
        return null;
    }

    public static Float resolveFloat(StorageBridge storageBridge,
                                     String extras,
                                     int index,
                                     String key) {
        return null;
    }

    public static Long resolveLong(StorageBridge storageBridge,
                                   String extras,
                                   int index,
                                   String key) {
        return null;
    }

    public static Double resolveDouble(StorageBridge storageBridge,
                                       String extras,
                                       int index,
                                       String key) {
        return null;
    }

    public static Boolean resolveBoolean(StorageBridge storageBridge,
                                         String extras,
                                         int index,
                                         String key) {
        return null;
    }

    public static Object resolveObject(StorageBridge storageBridge,
                                       String extras,
                                       int index,
                                       String key) {
        return null;
    }

    public static String resolveString(StorageBridge storageBridge,
                                       String extras,
                                       int index,
                                       String key) {
        return null;
    }

    /**
     * Unlike the other resolvers, this one takes the key before the index, so swapping the
     * arguments at a call site will not compile when the types differ.
     */
    public static Boolean resolveBooleanPair(StorageBridge storageBridge,
                                             String extras,
                                             String key,
                                             int index) {
        return null;
    }

    /**
     * addEntry travels together with the value, while writeString below takes the value alone.
     */
    public static void writeFlagged(StorageBridge storageBridge,
                                    String extras,
                                    int index,
                                    boolean addEntry,
                                    String value) {
    }

    public static void writeString(StorageBridge storageBridge,
                                   String extras,
                                   int index,
                                   String value) {
    }

    public static void writeFlag(StorageBridge storageBridge,
                                 String extras,
                                 int index,
                                 boolean initialValue,
                                 String key,
                                 Object value) {
    }

    /**
     * Takes the bridge and one JSONObject, with no extras string or index.
     */
    public static void applyJson(StorageBridge storageBridge,
                                 JSONObject value) {
    }
}
