/*
 * Groups five lists of dosage options, four of plain strings and one of TWayBean entries, each
 * stored and returned by reference. Nothing here checks that the lists match in length or order.
 */
package com.selrero.msdoctorassistant.entity;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DosageBean {
    private ArrayList<String> dose;
    private ArrayList<String> num;
    /**
     * Unlike the other lists, each entry here is a TWayBean that carries group, time and way
     * together.
     */
    private ArrayList<TWayBean> t_way;
    private ArrayList<String> time;
    private ArrayList<String> way;

    public ArrayList<String> getDose() {
        return dose;
    }

    public ArrayList<String> getNum() {
        return num;
    }

    public ArrayList<TWayBean> getT_way() {
        return t_way;
    }

    public ArrayList<String> getTime() {
        return time;
    }

    public ArrayList<String> getWay() {
        return way;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getDose; every list field stays null until its setter runs.
     */
    public void setDose(ArrayList<String> dose) {
        this.dose = dose;
    }

    public void setNum(ArrayList<String> num) {
        this.num = num;
    }

    public void setT_way(ArrayList<TWayBean> t_way) {
        this.t_way = t_way;
    }

    public void setTime(ArrayList<String> time) {
        this.time = time;
    }

    public void setWay(ArrayList<String> way) {
        this.way = way;
    }
}
