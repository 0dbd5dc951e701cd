/*
 * Declares category storage: read every category, insert a list of them, and delete them all.
 */
package app.data.dao;

import com.branenex.app.common.model.db.Category;

import java.util.ArrayList;
import java.util.List;

public interface CategoryDao {
    ArrayList<Category> getAll();

    void insert(List<Category> categories);

    void deleteAll();
}
