/*
 * Koin lookup by reified type, the same as calling get on the scope.
 */
package util

import org.koin.core.scope.Scope

inline fun <reified T : Any> Scope.resolve(): T = get()
