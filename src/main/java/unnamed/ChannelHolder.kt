/*
 * Holds a channel alongside a private state initialized from ChannelState.create().
 */
package unnamed

internal class ChannelHolder(private val channel: io.ktor.utils.io.y7sP) {
    private var state: ChannelState = ChannelState.create()
}
