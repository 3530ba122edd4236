/*
 * Groups a global search response into one SearchGlobalResult per result kind, each wrapping a
 * page of a List of that kind, plus the SearchGlobalCount totals. Callers reach a result list
 * through two levels, for example getSearchInvestor().getPage(), and any level can be null when
 * that part was not filled. Fields are public with plain accessors.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class SearchGlobalData {

    /**
     * Each result field is parameterized by List<X>, so through SearchGlobalResult's Page<T> field
     * its page has type Page<List<X>>.
     */
    public SearchGlobalResult<List<DisplayProject>> searchDisplayProject;
    /**
     * searchGlobalCount is not wrapped in a SearchGlobalResult and carries only totals.
     */
    public SearchGlobalCount searchGlobalCount;
    public SearchGlobalResult<List<IncreaseProject>> searchIncreaseProject;
    public SearchGlobalResult<List<Investment>> searchInvestment;
    public SearchGlobalResult<List<Investor>> searchInvestor;
    public SearchGlobalResult<List<TransferProject>> searchTransferProject;

    public SearchGlobalResult<List<DisplayProject>> getSearchDisplayProject() {
        return searchDisplayProject;
    }

    public SearchGlobalCount getSearchGlobalCount() {
        return searchGlobalCount;
    }

    public SearchGlobalResult<List<IncreaseProject>> getSearchIncreaseProject() {
        return searchIncreaseProject;
    }

    public SearchGlobalResult<List<Investment>> getSearchInvestment() {
        return searchInvestment;
    }

    public SearchGlobalResult<List<Investor>> getSearchInvestor() {
        return searchInvestor;
    }

    public SearchGlobalResult<List<TransferProject>> getSearchTransferProject() {
        return searchTransferProject;
    }

    public void setSearchDisplayProject(SearchGlobalResult<List<DisplayProject>> searchDisplayProject) {
        this.searchDisplayProject = searchDisplayProject;
    }

    public void setSearchGlobalCount(SearchGlobalCount searchGlobalCount) {
        this.searchGlobalCount = searchGlobalCount;
    }

    public void setSearchIncreaseProject(SearchGlobalResult<List<IncreaseProject>> searchIncreaseProject) {
        this.searchIncreaseProject = searchIncreaseProject;
    }

    public void setSearchInvestment(SearchGlobalResult<List<Investment>> searchInvestment) {
        this.searchInvestment = searchInvestment;
    }

    public void setSearchInvestor(SearchGlobalResult<List<Investor>> searchInvestor) {
        this.searchInvestor = searchInvestor;
    }

    public void setSearchTransferProject(SearchGlobalResult<List<TransferProject>> searchTransferProject) {
        this.searchTransferProject = searchTransferProject;
    }

    @Override
    public String toString() {
        // toString prints the five result fields but not searchGlobalCount, so logged output omits
        // the totals; the printed order also differs from the field declaration order.
        return "SearchGlobalData{" +
                "searchDisplayProject=" + searchDisplayProject +
                ", searchIncreaseProject=" + searchIncreaseProject +
                ", searchTransferProject=" + searchTransferProject +
                ", searchInvestor=" + searchInvestor +
                ", searchInvestment=" + searchInvestment +
                '}';
    }
}
