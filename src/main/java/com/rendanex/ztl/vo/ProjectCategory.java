/*
 * Bundles the area, event, industry type, invest scope and invest turn lists with an int type.
 * Each list has a plain getter and a setter that stores the caller's reference without copying it.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class ProjectCategory {
    public List<Area> areaList;
    public List<Integer> eventList;
    public List<IndustryType> industryTypeList;
    public List<InvestScope> investScopeList;
    public List<InvestTurn> investTurnList;
    public int type;

    public List<Area> getAreaList() {
        return areaList;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public List<IndustryType> getIndustryTypeList() {
        return industryTypeList;
    }

    public List<InvestScope> getInvestScopeList() {
        return investScopeList;
    }

    public List<InvestTurn> getInvestTurnList() {
        return investTurnList;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns true only when type is 0, 1, 5, 6 or 7. For example, type 5 gives true and type 3
     * gives false. A new instance has type 0, so it returns true until setType changes it. It
     * reads type through getType, so an override of getType would change the result.
     */
    public boolean isSiftSelect(){
        return getType() == 0 || getType() == 1 || getType() == 5 || getType() == 6 || getType() == 7;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public void setEventList(List<Integer> eventList) {
        this.eventList = eventList;
    }

    public void setIndustryTypeList(List<IndustryType> industryTypeList) {
        this.industryTypeList = industryTypeList;
    }

    public void setInvestScopeList(List<InvestScope> investScopeList) {
        this.investScopeList = investScopeList;
    }

    public void setInvestTurnList(List<InvestTurn> investTurnList) {
        this.investTurnList = investTurnList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
