/*
 * Keeps at most one ButtonInfo per ClickButtonType in a map. getButtons returns a new list of the
 * map's values on each call.
 */
package unnamed

import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType

internal class ButtonRegistry : ButtonHost {
    @JvmField
    val buttons: MutableMap<ClickButtonType, ButtonInfo> = mutableMapOf()

    override fun getButtons(): List<ButtonInfo> = buttons.toList().map { it.second }

    override fun addButton(button: ButtonInfo) {
        // Adding a button whose type is already present replaces the earlier entry.
        buttons[button.buttonType] = button
    }

    override fun removeButton(buttonType: ClickButtonType) {
        buttons.remove(buttonType)
    }
}
