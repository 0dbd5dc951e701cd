/*
 * ViewPager2 callback that keeps an intro fragment's page indicator in step with the pager by
 * passing each newly selected position to the fragment.
 */
package app.intro;

import androidx.viewpager2.widget.ViewPager2;

import com.branenex.app.feature.intro.IntroFragment;

public final class IntroPageListener extends ViewPager2.OnPageChangeCallback {
    public final IntroFragment fragment;

    public IntroPageListener(IntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.setCurrentIndicator(position);
    }
}
