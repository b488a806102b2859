/*
 * Classifies ad markup with case-insensitive substring checks; VAST wins over MRAID, and anything
 * else is static.
 */
package unnamed

object AdMarkupClassifier {
  fun classify(adm: String): CreativeType2 = when {
    isVast(adm) -> CreativeType2.VAST
    isMraid(adm) -> CreativeType2.MRAID
    else -> CreativeType2.STATIC
  }

  fun isVast(adm: String): Boolean =
    adm.contains("<VAST", ignoreCase = true)

  fun isMraid(adm: String): Boolean =
    adm.contains("mraid.js", ignoreCase = true)
}
