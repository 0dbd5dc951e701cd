package app.textstyle;

import j0.d1_2;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedValue {
    public final d1_2<Object> state;

    public final Object value;
    /**
     * The value is read once here, so later changes to the state do not reach value.
     */
    public ResolvedValue(d1_2<? extends Object> resolveResult) {
        Intrinsics.checkNotNullParameter(resolveResult, "resolveResult");
        this.state = (d1_2<Object>) resolveResult;
        this.value = resolveResult.getValue();
    }
}
