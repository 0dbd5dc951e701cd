package random

object RandomStrings {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /** [length] random letters and digits. */
    @JvmStatic
    fun generate(length: Int) = String(CharArray(length) { CHARS.random() })
}
