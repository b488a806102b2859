/*
 * Rebuilds d, its p entries and their b items so that the y7sP() and bsi() strings of each bid
 * have ${AUCTION_PRICE} replaced by that bid's own D9V48o() price.
 */
package unnamed

import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.d
import com.moloco.sdk.internal.ortb.model.p

// 替换${AUCTION_PRICE}
val auctionPriceRegex = "\\$\\{AUCTION_PRICE\\}".toRegex()

fun d.replaceAuctionPriceInBids(): d {
    return d(
        this.bsi().map { seatBid ->
            p(
                seatBid.bsi().map { bid ->
                    val price = bid.D9V48o()
                    b(
                        bid.y7sP().replaceAuctionPrice(price),
                        price,
                        bid.bsi()?.replaceAuctionPrice(price),
                        bid.DAgsVC09(),
                    )
                }
            )
        }
    )
}

/**
 * A null price erases the placeholder. 2.5f becomes "2.5" via Float.toString.
 */
fun String.replaceAuctionPrice(price: Float?): String {
    return auctionPriceRegex.replace(this, price?.toString() ?: "")
}
