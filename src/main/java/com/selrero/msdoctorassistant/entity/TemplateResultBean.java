/*
 * Wraps a single text value, cover_status, with a getter and setter; it is null until set and
 * nothing here interprets it.
 */
package com.selrero.msdoctorassistant.entity;

import androidx.annotation.Keep;

@Keep
public class TemplateResultBean {
    private String cover_status;

    public String getCover_status() {
        return cover_status;
    }

    public void setCover_status(String cover_status) {
        this.cover_status = cover_status;
    }
}
