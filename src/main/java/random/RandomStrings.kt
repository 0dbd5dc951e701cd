/*
 * Builds strings of the given length, each character picked on its own by SecureRandom from 62
 * letters and digits. A length of 0 gives an empty string.
 */
package random

import java.security.SecureRandom

/** Random letters and digits. */
object RandomStrings {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    @JvmStatic
    fun generate(length: Int): String {
        val random = SecureRandom()
        return String(CharArray(length) { CHARS[random.nextInt(CHARS.length)] })
    }
}
