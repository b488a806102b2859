/*
 * Marker subtype of TimerStateHolder that declares no members of its own.
 */
package unnamed;

public interface PlayerHook extends TimerStateHolder {

}
