// Relocated name of kotlin.coroutines.AbstractCoroutineContextElement: extends it.
package coroutinecontext;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public BaseContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
