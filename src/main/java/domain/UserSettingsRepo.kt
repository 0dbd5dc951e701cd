package domain

import androidx.annotation.StringRes

/** App texts for screens whose view model has no Context. */
interface UserSettingsRepo {
    /**
     * An unknown id throws Resources.NotFoundException.
     */
    fun getString(@StringRes resId: Int): String
}
