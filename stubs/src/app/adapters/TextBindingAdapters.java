// Hands on to androidx.databinding.adapters.TextViewBindingAdapter (data binding's text adapter, under
// the relocated name the bindings call).
package app.adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBindingAdapters {
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
