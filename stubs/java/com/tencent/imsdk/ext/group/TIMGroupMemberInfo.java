// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo: a member's id and group name card.
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberInfo {

    private final String user;
    private String nameCard = "";

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }
}
