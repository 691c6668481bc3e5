/*
 * Groups a Home1TodayBean and a RemindBean into one object; both fields stay null until their
 * setters are called.
 */
package com.ht.info.manage.bean;

public class HomeBean {
    private Home1TodayBean home1TodayBean;
    private RemindBean remindBean;

    public Home1TodayBean getHome1TodayBean() {
        return home1TodayBean;
    }

    public void setHome1TodayBean(Home1TodayBean home1TodayBean) {
        this.home1TodayBean = home1TodayBean;
    }

    public RemindBean getRemindBean() {
        return remindBean;
    }

    public void setRemindBean(RemindBean remindBean) {
        this.remindBean = remindBean;
    }
}
