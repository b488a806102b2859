@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.Url
import io.ktor.http.appendUserAndPassword
import io.ktor.http.hostWithPort

fun Url.formatPart(): String {
    return buildString {
        appendUserAndPassword(encodedUser, encodedPassword)
    }
}

fun Url.formatFull(): String {
    return buildString {
        append(formatPart())
        // The host with its port is appended unless the port is unset (0) or the protocol's default, in
        // which case the host alone is appended.
        if (specifiedPort != 0 && specifiedPort != protocol.defaultPort) {
            append(this@formatFull.hostWithPort)
        } else {
            append(host)
        }
    }
}
