package subscription

import analytics.Analytics
import androidx.lifecycle.ViewModel
import domain.Preferences

/** Bound in viewModelModule; no screen asks for it yet. */
class SubscriptionViewModel(
    private val preferences: Preferences,
    private val analytics: Analytics,
) : ViewModel()
