// Relocated name of kotlinx.coroutines.CoroutineExceptionHandler: extends it. Key.INSTANCE is its
// context key (the field Key hides the one inherited, so that the relocated spelling reaches it).
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    KeyHolder Key = new KeyHolder();

    final class KeyHolder {
        public final CoroutineContext.Key<CoroutineExceptionHandler> INSTANCE = CoroutineExceptionHandler.Key;
    }
}
