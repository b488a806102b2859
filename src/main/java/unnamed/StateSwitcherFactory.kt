/*
 * Picks the state switcher from a flag, fetching only the chosen provider's value, so the other
 * provider is never asked.
 */
package unnamed

internal object StateSwitcherFactory {
    @JvmStatic
    fun selectStateSwitcher(
        multipleStateChangeEnabled: Boolean,
        joinedStateSwitcher: ValueProvider<JoinedStateSwitcher>,
        multipleStateSwitcher: ValueProvider<MultipleStateSwitcher>
    ): StateSwitcher =
        if (multipleStateChangeEnabled) {
            multipleStateSwitcher.get()
        } else {
            joinedStateSwitcher.get()
        }
}
