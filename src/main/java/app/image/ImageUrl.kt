package app.image

/** A server image path made absolute against [apiUrl]; full URLs stay as they are. */
fun String.completeImage(apiUrl: String): String = if (startsWith("http")) this else apiUrl + removePrefix("/")
