// Stand-in for a ktor channel type under its obfuscated name, which ktor 2.3 does not hold: only named by ChannelHolder.
package io.ktor.utils.io

class y7sP
