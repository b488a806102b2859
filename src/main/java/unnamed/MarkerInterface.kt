/*
 * Empty interface used only to tag types.
 */
package unnamed

interface MarkerInterface
