/*
 * Holds one profile action row: its shown title, the id that onEventClick dispatches on, and a
 * logout flag set only by the three-argument constructor.
 */
package com.almedex.gezginfest.ui.profile;

public class ProfileItem {
    public String itemTitle;
    public boolean logoutItem = false;
    public int id;

    public ProfileItem(String itemTitle, int id) {
        this.itemTitle = itemTitle;
        this.id = id;
    }

    public ProfileItem(String itemTitle, boolean logoutItem, int id) {
        this.itemTitle = itemTitle;
        this.logoutItem = logoutItem;
        this.id = id;
    }
}
