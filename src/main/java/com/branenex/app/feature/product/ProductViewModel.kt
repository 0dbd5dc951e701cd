package product

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.events.SuspendTrigger

/** Bound in viewModelModule; no screen asks for it yet. */
class ProductViewModel(
    private val productRepository: SuspendTrigger,
    private val analytics: Analytics,
) : ViewModel()
