package app.ui;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose content view is inflated from the given layout.
 * @param contentLayoutId The XML layout id to be used as the content view
 */
public abstract class ResourceFragment extends Fragment {
	/**
	 * The layout id is handed to the Fragment constructor, which inflates it as the view.
	 */
	public ResourceFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}
}
