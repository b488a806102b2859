// Stand-in for the Moloco SDK's ORTB bid-response model (no registry serves it), decoded with kotlinx-serialization, under the obfuscated names and accessors its pieces use.
package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The bid response: its seat bids. */
@Serializable
class d(@SerialName("seatbid") private val seatbid: List<p> = emptyList()) {
    fun bsi(): List<p> = seatbid
}

/** A seat bid: its bids. */
@Serializable
class p(@SerialName("bid") private val bid: List<b> = emptyList()) {
    fun bsi(): List<b> = bid
}

/** A bid: its markup, price, billing URL and extension. */
@Serializable
class b(
    @SerialName("adm") private val adm: String,
    @SerialName("price") private val price: Float? = null,
    @SerialName("burl") private val burl: String? = null,
    @SerialName("ext") private val ext: c? = null,
) {
    fun y7sP(): String = adm
    fun D9V48o(): Float? = price
    fun bsi(): String? = burl
    fun DAgsVC09(): c? = ext
}

typealias Bid = b

/** A bid's extension: its MTID, player config and ad markup extension. */
@Serializable
class c(
    @SerialName("mtid") private val mtid: String? = null,
    @SerialName("player") private val player: l? = null,
    @SerialName("adm_ext") private val admExt: o? = null,
) {
    fun y7sP(): String? = mtid
    fun bsi(): l? = player
    fun DAgsVC09(): o? = admExt
}

/** The player config: its display tracker. */
@Serializable
class l(@SerialName("display_tracker") private val displayTracker: a? = null) {
    fun y7sP(): a? = displayTracker
}

/** A tracker sent when the ad's display ends, or already when it starts. */
@Serializable
class a(
    @SerialName("enabled") private val enabled: Boolean = false,
    @SerialName("on_start") private val onStart: Boolean = false,
    @SerialName("url") private val url: String? = null,
) {
    fun eDa(): Boolean = enabled
    fun DAgsVC09(): Boolean = onStart
    fun bsi(): String? = url
}

/** The ad markup's extension, handed to the show listeners. */
@Serializable
class o
