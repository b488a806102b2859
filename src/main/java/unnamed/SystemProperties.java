package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Map;

public class SystemProperties {

  /**
   * Gets a boolean-valued system property.
   *
   * @param key the key name of the system property
   * @return the value of the system property, or false if the result of {@code System.getProperty}
   *     is null
   * @throws SecurityException if this system property cannot be accessed
   */
  public static boolean getBoolean(String key) {
    boolean result = false;
    // A denied read is caught and gives false instead of propagating.
    try {
      String value = readProperty(key);
      // The match ignores ASCII case, so "TRUE" and "True" give true. Any other text, such as
      // "yes" or "1", gives false.
      if (value != null)  result = "true".equals(StringCodec.toLowerAscii(value));
    } catch (AccessControlException ignored) { }
    return result;
  }

  /**
   * Reads a system property using the security manager, if installed.
   *
   * @param key the key name of the system property
   * @return a valid system property value, or null if it is absent
   * @throws java.security.AccessControlException if we are denied the read access
   */
  private static String readProperty(final String key) {
    return AccessController.doPrivileged(new PrivilegedAction<String>() {
        @Override public String run() {
          Map<String, String> propSet = threadLocalProperties.get();
          // When this thread has a map, it fully replaces the system properties. A key missing
          // from the map gives null and never falls back to System.getProperty.
          return propSet != null ? propSet.get(key) :System.getProperty(key);
        }
      });
  }

  /**
   * Per-thread set of properties that, when present, is read instead of the actual system
   * properties.
   */
  private static final ThreadLocal<Map<String, String>> threadLocalProperties
      = new ThreadLocal<Map<String, String>>();
}
