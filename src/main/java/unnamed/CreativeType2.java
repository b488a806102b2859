/*
 * Enumerates the three creative formats: VAST, MRAID and STATIC.
 */
package unnamed;

public enum CreativeType2 {
  VAST,
  MRAID,
  STATIC;

  CreativeType2() {
  }
}
