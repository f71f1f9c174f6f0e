/*
 * Groups FriendBean entries under one group name for a sectioned friend list.
 */
package com.briroren.suieya.base.module.bean01;

import com.briroren.suieya.base.module.bean02.FriendBean;
import java.io.Serializable;
import java.util.List;

/**
 * 好友分组。
 */
public class GroupFriendBean implements Serializable {

    private String groupName;
    /**
     * Null when the reply had no list, so iterate only after a null check.
     */
    private List<FriendBean> list;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FriendBean> getList() {
        return list;
    }

    public void setList(List<FriendBean> list) {
        this.list = list;
    }
}
