/*
 * Holds data for four statistics charts in a single process-wide instance, so code that stores the
 * lists and code that reads them share the same references. Each list stays null until its setter
 * runs, and setting one list leaves the other three untouched. Each getter returns exactly the
 * reference that was stored.
 */
package app.ui.helper.equity;

import com.rendanex.ztl.vo.IndustryInvestTendencyDataList;
import com.rendanex.ztl.vo.ProjectAreaDistributionDataList;
import com.rendanex.ztl.vo.ProjectInvestTurnDataList;
import com.rendanex.ztl.vo.ProjectSetupDateDataList;

import java.util.List;

public class ChartDataCache {

    public static ChartDataCache instance;

    public List<IndustryInvestTendencyDataList> industryInvestTendencies;

    public List<ProjectAreaDistributionDataList> projectAreaDistributions;

    public List<ProjectInvestTurnDataList> projectInvestTurns;

    public List<ProjectSetupDateDataList> projectSetupDates;

    /**
     * The instance is created on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building their own instance.
     */
    public static ChartDataCache getInstance() {

        if (instance == null) {
            synchronized (ChartDataCache.class) {
                if (instance == null) {
                    instance = new ChartDataCache();
                }
            }
        }
        return instance;
    }

    public List<IndustryInvestTendencyDataList> getIndustryInvestTendencies() {
        return industryInvestTendencies;
    }

    /**
     * This replaces the whole list reference, and passing null clears the cached tendency data.
     */
    public void setIndustryInvestTendencies(List<IndustryInvestTendencyDataList> industryInvestTendencies) {
        this.industryInvestTendencies = industryInvestTendencies;
    }

    public List<ProjectAreaDistributionDataList> getProjectAreaDistributions() {
        return projectAreaDistributions;
    }

    public void setProjectAreaDistributions(List<ProjectAreaDistributionDataList> projectAreaDistributions) {
        this.projectAreaDistributions = projectAreaDistributions;
    }

    public List<ProjectInvestTurnDataList> getProjectInvestTurns() {
        return projectInvestTurns;
    }

    public void setProjectInvestTurns(List<ProjectInvestTurnDataList> projectInvestTurns) {
        this.projectInvestTurns = projectInvestTurns;
    }

    public List<ProjectSetupDateDataList> getProjectSetupDates() {
        return projectSetupDates;
    }

    public void setProjectSetupDates(List<ProjectSetupDateDataList> projectSetupDates) {
        this.projectSetupDates = projectSetupDates;
    }
}
