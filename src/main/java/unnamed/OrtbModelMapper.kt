/*
 * Maps a DecResponse to a DecModel by passing each of its seven getter results into the matching
 * named field.
 */
package unnamed

import com.moloco.sdk.internal.ortb.model.DecModel as DecData
import com.moloco.sdk.internal.ortb.model.DecResponse as h

fun h.toModel(): DecData {
    return DecData(
        assets = y7sP(),
        defaultVideoParams = bsi(),
        eventTrackers = D9V48o(),
        fallbackClick = kz4GhC(),
        positionInCarousel = LxW3Nj1(),
        positionInVideo = qudX88(),
        version = mh5XOa()
    )
}
