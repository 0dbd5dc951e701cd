package androidx.databinding;

/**
 * What the data-binding compiler would generate for this app: it has no instance binding adapters,
 * so the component is empty.
 */
public interface DataBindingComponent {
}
