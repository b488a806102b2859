// Stand-in for DivKit's video player factory (not served here): only its default (eDa, obfuscated) is named.
package com.yandex.div.core.player

interface DivPlayerFactory {
    companion object {
        @JvmField
        val eDa: DivPlayerFactory = object : DivPlayerFactory {}
    }
}
