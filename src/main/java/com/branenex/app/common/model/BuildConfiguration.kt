package com.branenex.app.common.model

/** The build type the app runs as, set at start from R.string.build_type. */
object BuildConfiguration {
    /**
     * Mutable and global; a read before it is set gets the empty string.
     */
    var buildType = ""
}
