/*
 * Login and registration tracking events. ClickEvent and FailureEvent rebuild their parameter maps
 * from their constructor values on each read. The success events carry only a name.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.NamedEvent

class ClickEvent(val buttonName: String, val view: String, val extra: String) : AnalyticsEvent {
    override val name get() = "click"
    override val params get() = hashMapOf("button_name" to buttonName, "view" to view, "extra" to extra)
}

class FailureEvent(val errorStep: String) : AnalyticsEvent {
    override val name get() = "register_failure"
    override val params get() = hashMapOf("error_step" to errorStep)
}

object LoginSuccessEvent : NamedEvent("login_success")
object RegisterSuccessEvent : NamedEvent("register_success")
