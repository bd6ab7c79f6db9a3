/*
 * One page of prescription templates with the total count, as a mutable bean kept through
 * shrinking.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a doctor's prescription templates.
 */
@Keep
public class CommonPrescribeListBean {
    /**
     * Starts as an empty ArrayList, so it is never null unless setList is given null.
     */
    private List<CommonPrescribeBean> list = new ArrayList<>();
    private int total;

    public List<CommonPrescribeBean> getList() {
        return list;
    }

    public void setList(List<CommonPrescribeBean> list) {
        this.list = list;
    }

    /**
     * The total across all pages, not the size of this page; it reads 0 until set.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
