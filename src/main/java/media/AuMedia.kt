package media

import java.io.Serializable

/** Media of a featured block in nav.json; the app reads none of its fields. */
class AuMedia : Serializable
