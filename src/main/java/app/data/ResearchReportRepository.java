/*
 * Saves research report entries to the local database and reads them all back, through the shared
 * DatabaseHolder session.
 */
package app.data;

import com.rendanex.ztl.vo.ResearchReportList;
import com.rendanex.ztl.vo.ResearchReportListDao;

import java.util.List;

public class ResearchReportRepository {

    public static ResearchReportRepository instance;

    public static ResearchReportRepository getInstance() {
        if (instance == null) {
            synchronized (ResearchReportRepository.class) {
                if (instance == null) {
                    instance = new ResearchReportRepository();
                }
            }
        }
        return instance;
    }

    public void saveReport(ResearchReportList report) {
        // Insert-or-replace overwrites an existing row with the same key instead of adding a
        // duplicate.
        DatabaseHolder.getInstance().getResearchReportListDao2().insertOrReplace(report);
    }

    public List<ResearchReportList> loadAll() {
        // Highest Id comes first; an empty table gives an empty list.
        return DatabaseHolder.getInstance().getResearchReportListDao2().queryBuilder().orderDesc(
                ResearchReportListDao.Properties.Id).list();
    }
}
