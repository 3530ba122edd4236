// Stand-in for the Tencent IM SDK's TIMGroupSelfInfo: the logged-in user's own member info in a
// group.
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo extends TIMGroupMemberInfo {

    public TIMGroupSelfInfo(String user) {
        super(user);
    }
}
