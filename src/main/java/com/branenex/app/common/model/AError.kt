package com.branenex.app.common.model

import androidx.annotation.StringRes

/**
 * Failure of a request or of a check, shown by BaseActivity; a Throwable so it can travel as one.
 */
sealed class AError : Throwable() {
    /**
     * Network and Timeout are singletons, so one instance serves every such failure.
     */
    object Network : AError()
    object Timeout : AError()
    /**
     * The code is -2 when none is given.
     */
    class SSLError(val code: Int = -2) : AError()
    class Generic(val code: Int) : AError()
    class Business(val msg: String?) : AError()
    class Authorization(val msg: String?) : AError()
    class StringResError(@StringRes val msgRes: Int) : AError()
}
