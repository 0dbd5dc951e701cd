package com.branenex.app.feature.magazines

import com.branenex.app.common.model.MagazineContainer
import com.branenex.app.common.model.MagazineIssue

internal class YearIssueClickListener(
    private val adapter: MagazineListContainerAdapter,
    private val item: MagazineContainer
) : (MagazineIssue) -> Unit {

    override fun invoke(it: MagazineIssue) {
        // An issue not found in the container leaves currentPage unchanged, but onMagazineClick
        // still runs.
        item.issueIndex(it).takeIf { index ->
            index > -1
        }?.also { position ->
            adapter.currentPage = position
        }

        adapter.onMagazineClick.invoke(
            it, item.title
        )
    }
}
