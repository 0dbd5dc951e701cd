// Relocated name of kotlin.coroutines.Continuation: extends it.
package qe;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
