/*
 * Carries a maximum vote number, a member vote number and a list of integral-to-vote pairs. The
 * inner pair type also implements PickerItem, and its display text is its vote count. VoteList's
 * toString prints the list through each element's own toString.
 */
package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

import java.util.List;

public class VoteList {
    public int maxVoteNumber;
    public int memberVoteNumber;
    /**
     * May be null if never set; toString then prints voteIntegralList=null instead of throwing.
     */
    public List<VoteIntegralList> voteIntegralList;

    public int getMaxVoteNumber() {
        return maxVoteNumber;
    }

    public void setMaxVoteNumber(int maxVoteNumber) {
        this.maxVoteNumber = maxVoteNumber;
    }

    public int getMemberVoteNumber() {
        return memberVoteNumber;
    }

    public void setMemberVoteNumber(int memberVoteNumber) {
        this.memberVoteNumber = memberVoteNumber;
    }

    public List<VoteIntegralList> getVoteIntegralList() {
        return voteIntegralList;
    }

    public void setVoteIntegralList(List<VoteIntegralList> voteIntegralList) {
        this.voteIntegralList = voteIntegralList;
    }

    @Override
    public String toString() {
        return "VoteList{" +
                "maxVoteNumber=" + maxVoteNumber +
                ", memberVoteNumber=" + memberVoteNumber +
                ", voteIntegralList=" + voteIntegralList +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing VoteList, and direct
     * construction needs one, as in outer.new VoteIntegralList().
     */
    public class VoteIntegralList implements PickerItem {
        public int integralCount;
        public int voteCount;

        public int getIntegralCount() {
            return integralCount;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public void setVoteCount(int voteCount) {
            this.voteCount = voteCount;
        }

        @Override
        public String toString() {
            return "VoteIntegralList{" +
                    "integralCount=" + integralCount +
                    ", voteCount=" + voteCount +
                    '}';
        }

        /**
         * Uses only voteCount, so a voteCount of 5 gives "5"; integralCount does not appear in the
         * text.
         */
        @Override
        public String getPickerViewText() {
            return voteCount + "";
        }
    }
}
