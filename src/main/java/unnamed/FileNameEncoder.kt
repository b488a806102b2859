package unnamed

import java.security.MessageDigest

/** Turns a preference or file name into the hashed name it is stored under (MD5, lower-case hex). */
object FileNameEncoder {
    @JvmStatic
    fun encode(name: String): String =
        MessageDigest.getInstance("MD5").digest(name.toByteArray()).joinToString("") { "%02x".format(it) }
}
