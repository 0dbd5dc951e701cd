package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewCreated(view);
	}

	/**
	 * The hook subclasses override to set up the inflated view.
	 */
	public void onViewCreated(@NonNull View view) {
	}
}
