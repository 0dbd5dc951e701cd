// Obfuscated name of Material's NavigationBarView: extends
// com.google.android.material.navigation.NavigationBarView.
package ca;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarView;

public abstract class g_2 extends NavigationBarView {
    public g_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
