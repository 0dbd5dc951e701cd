/*
 * Pairs a Compose State with its value read once at construction, so value does not follow later
 * changes of the state.
 */
package app.textstyle;

import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedValue {
    public final State<Object> state;

    public final Object value;
    public ResolvedValue(State<? extends Object> resolveResult) {
        Intrinsics.checkNotNullParameter(resolveResult, "resolveResult");
        this.state = (State<Object>) resolveResult;
        this.value = resolveResult.getValue();
    }
}
