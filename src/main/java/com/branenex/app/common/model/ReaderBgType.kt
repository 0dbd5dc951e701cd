package com.branenex.app.common.model

/** Reader background; the preference stores the ordinal (-1 when never chosen). */
enum class ReaderBgType {
    /**
     * Keep this order: stored ordinals index these entries.
     */
    LIGHT, SEPIA, GRAY, DARK;

    companion object {
        /**
         * Out-of-range values, the stored -1 among them, fall back to LIGHT.
         */
        fun fromInt(value: Int): ReaderBgType = values().getOrElse(value) { LIGHT }
    }
}
