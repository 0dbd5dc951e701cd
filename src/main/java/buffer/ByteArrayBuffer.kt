package buffer

/** A growing byte buffer: bytes appended in chunks, read back whole. */
class ByteArrayBuffer(capacity: Int, @Suppress("UNUSED_PARAMETER") mode: Int) {
    private var data = ByteArray(capacity)

    @JvmField
    var size = 0

    fun append(bytes: ByteArray, count: Int) {
        // Grows to at least twice the size. Example: 16 bytes holding 10, plus 20 more, become 32.
        if (size + count > data.size) data = data.copyOf(maxOf(data.size * 2, size + count))
        System.arraycopy(bytes, 0, data, size, count)
        size += count
    }

    fun toByteArray(): ByteArray = data.copyOf(size)
}
