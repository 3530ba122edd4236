/*
 * Pairs one main video string with a list of sub strings; toString prints both and shows null for
 * either when unset.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class RoadShowRoomVideo {

    public String main;
    /**
     * sub is stored by reference, so changes made to the list after setSub are visible through
     * getSub.
     */
    public List<String> sub;

    public String getMain() {
        return main;
    }

    public List<String> getSub() {
        return sub;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setSub(List<String> sub) {
        this.sub = sub;
    }

    @Override
    public String toString() {
        return "RoadShowRoomVideo{" +
                "main='" + main + '\'' +
                ", sub=" + sub +
                '}';
    }
}
