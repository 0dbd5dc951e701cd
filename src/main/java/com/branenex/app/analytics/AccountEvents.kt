/*
 * Account analytics events, each one a name with no parameters.
 */
package events

import analytics.NamedEvent

object LogoutEvent : NamedEvent("logout")
object PasswordChangedEvent : NamedEvent("password_changed")
object PasswordChangeFailedEvent : NamedEvent("password_change_failed")
object ProfileUpdatedEvent : NamedEvent("profile_updated")
