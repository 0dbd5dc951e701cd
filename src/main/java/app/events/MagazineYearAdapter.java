/*
 * List adapter that shows MagazineIssue rows using the row_magazine_year layout, with one
 * ThumbTitleBinding per row.
 */
package app.events;

import com.branenex.app.R;
import com.branenex.app.base.BaseListAdapter;
import com.branenex.app.common.model.MagazineIssue;

import app.binding.ThumbTitleBinding;

public final class MagazineYearAdapter extends BaseListAdapter<MagazineIssue, ThumbTitleBinding> {
    @Override
    public final int getVariableId() {
        return 11;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.row_magazine_year;
    }
}
