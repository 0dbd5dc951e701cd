/*
 * Groups magazine issues under a title and category id.
 */
package com.branenex.app.common.model

data class MagazineContainer(
    val magazines: ArrayList<MagazineIssue> = arrayListOf(),
    val title: String,
    val categoryId: Int,
) {
    /**
     * Compares issues with equals and returns -1 when the issue is absent.
     */
    fun issueIndex(issue: MagazineIssue): Int {
        return magazines.indexOfFirst { issue == it }
    }
}
