/*
 * Keeps the user's search history in the local database. Each search is stored with the time it
 * was made and listed newest first, and records can be deleted one at a time or all at once.
 */
package app.data;

import com.rendanex.ztl.vo.SearchRecord;
import com.rendanex.ztl.vo.SearchRecordDao;

import java.util.List;

public class SearchRecordRepository {

    public static SearchRecordRepository instance;

    public static SearchRecordRepository getInstance() {
        if (instance == null) {
            synchronized (SearchRecordRepository.class) {
                if (instance == null) {
                    instance = new SearchRecordRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 查询搜索记录
     */
    public List<SearchRecord> getRecords() {
        // Sorted by UpdateTime descending, so the most recent search comes first.
        return DatabaseHolder.getInstance().getSearchRecordDao2().queryBuilder().orderDesc(
                SearchRecordDao.Properties.UpdateTime).list();
    }

    /**
     * 添加搜索记录
     */
    public void addRecord(String content) {
        // The timestamp is the current wall-clock time in milliseconds, and it sets the order in
        // getRecords. insertOrReplace overwrites a record that has the same key.
        SearchRecord searchRecord = new SearchRecord(content, System.currentTimeMillis());
        DatabaseHolder.getInstance().getSearchRecordDao2().insertOrReplace(searchRecord);
    }

    /**
     * 删除一条搜索记录
     */
    public void deleteRecord(SearchRecord searchRecord) {
        DatabaseHolder.getInstance().getSearchRecordDao2().delete(searchRecord);
    }

    /**
     * 清空搜索记录
     */
    public void clearAll() {
        DatabaseHolder.getInstance().getSearchRecordDao2().deleteAll();
    }
}
