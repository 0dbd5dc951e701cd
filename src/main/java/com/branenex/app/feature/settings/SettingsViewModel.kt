package settings

import analytics.Analytics
import androidx.lifecycle.ViewModel

/** Bound in viewModelModule; no screen asks for it yet. */
class SettingsViewModel(private val analytics: Analytics) : ViewModel()
