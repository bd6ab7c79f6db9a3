/*
 * Bundles one group label with its time and way text, serving as the element type of the t_way
 * list in DosageBean; its three string fields have no logic and are each null until set.
 */
package com.selrero.msdoctorassistant.entity;

import androidx.annotation.Keep;

@Keep
public class TWayBean {
    private String group;
    private String time;
    private String way;

    public String getGroup() {
        return group;
    }

    public String getTime() {
        return time;
    }

    public String getWay() {
        return way;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
