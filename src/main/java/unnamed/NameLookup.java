/*
 * An SLF4J ILoggerFactory that restates getLogger, returning a Logger for a name.
 */
package unnamed;

public interface NameLookup extends org.slf4j.ILoggerFactory {
    org.slf4j.Logger getLogger(String name);
}
