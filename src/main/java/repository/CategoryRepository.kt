/*
 * Category access: clearing the categories, reading the stored list, and observeCategories, which
 * takes LiveData holders for the list, a loading flag and errors.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.ui.SingleLiveEvent
import com.branenex.app.common.model.AError
import com.branenex.app.common.model.db.Category

interface CategoryRepository {
    suspend fun clear()
    suspend fun observeCategories(categories: MutableLiveData<List<Category>>, loading: SingleLiveEvent<Boolean>, error: SingleLiveEvent<AError>)
    suspend fun getCategoriesLocal(): List<Category>
}
