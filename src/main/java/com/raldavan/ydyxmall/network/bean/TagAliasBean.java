/*
 * Groups an action code, a set of tags and an alias with a flag marking alias actions; toString
 * prints all four fields for display.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.Set;

public class TagAliasBean {

    //tag and alias all action
    public int action;
    public Set<String> tags;
    public String alias;
    public boolean isAliasAction;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
