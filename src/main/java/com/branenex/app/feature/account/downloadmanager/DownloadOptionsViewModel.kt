package downloads

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import domain.Preferences

/** The download options screen: reads the stored settings and writes the Wi-Fi-only switch. */
class DownloadOptionsViewModel(val settings: AppPreferences, val preferences: Preferences) : ViewModel()
