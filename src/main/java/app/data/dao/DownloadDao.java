/*
 * Declares the read, write and delete operations on stored Download records that DownloadDaoImpl
 * carries out against the download table.
 */
package app.data.dao;

import com.branenex.app.common.model.db.Download;

import java.util.ArrayList;

public interface DownloadDao {

    void insert(Download download);

    void delete(Download download);

    void update(Download download);

    ArrayList<Download> getAll();

    ArrayList<Download> getCompleted();

    ArrayList<Download> findByAupFile(String aupFile);

    void deleteIncomplete();

    void deleteAll();
}
