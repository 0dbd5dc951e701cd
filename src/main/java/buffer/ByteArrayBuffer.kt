package buffer

/** A growing byte array; [size] bytes of it are filled. */
class ByteArrayBuffer(capacity: Int, @Suppress("UNUSED_PARAMETER") unused: Int) {
    private var data = ByteArray(capacity)

    @JvmField
    var size = 0

    fun append(bytes: ByteArray, length: Int) {
        if (size + length > data.size) data = data.copyOf(maxOf(data.size * 2, size + length))
        bytes.copyInto(data, size, 0, length)
        size += length
    }

    fun toByteArray() = data.copyOf(size)
}
