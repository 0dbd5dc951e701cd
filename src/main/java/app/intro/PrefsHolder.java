/*
 * View model that only stores a Preferences object, failing fast with a null-parameter error if
 * none is given.
 */
package app.intro;

import com.branenex.app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import domain.Preferences;

public final class PrefsHolder extends BaseViewModel {
    public final Preferences prefs;

    public PrefsHolder(Preferences pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.prefs = pref;
    }
}
