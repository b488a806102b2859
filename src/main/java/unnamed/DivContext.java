/*
 * Combines Asn1Convertible and Asn1Provider into one type with no members of its own.
 */
package unnamed;

public interface DivContext extends Asn1Convertible, Asn1Provider {}
