/*
 * A mutable Java bean for one prescription drug line, with a getter and a setter for each field
 * and no logic of its own. Every value except drug_type is text, so counts and prices must be
 * parsed by whoever uses them. It is Serializable, so a list of these can ride inside a
 * Serializable CommonPrescribeBean, and @Keep stops shrinking from renaming the fields.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One drug of a prescription (the cart, a template): which product, how many, and how it is taken.
 * medicine_id and product_id name the same product; templates from the server carry medicine_id.
 */
@Keep
public class MedicinesBean implements Serializable {
    private String medicine_id;
    private String product_id;
    private String product_title;
    private String cn_comm_name;
    private String format;
    private String head_pic;
    /**
     * Held as text, not a number; parse it before doing arithmetic with it, and expect null when
     * unset.
     */
    private String price;
    /**
     * number and quantity are separate strings, and nothing in this bean keeps them in step.
     */
    private String number;
    private String quantity;
    /**
     * chufang_type and is_chufang are independent strings; setting one changes nothing else here.
     */
    private String chufang_type;
    private String is_chufang;
    /**
     * The usage_* fields say how the drug is taken, each as free text and each null until set.
     */
    private String usage_way;
    private String usage_frequency;
    private String usage_dosage;
    private String usage_unit;
    private String usage_time;
    private String usage_day;
    /**
     * 1 for a non-drug item (chufang_type "3" or "0"), 0 for a drug.
     */
    private int drug_type;

    public String getMedicine_id() {
        return medicine_id;
    }

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getCn_comm_name() {
        return cn_comm_name;
    }

    public void setCn_comm_name(String cn_comm_name) {
        this.cn_comm_name = cn_comm_name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getChufang_type() {
        return chufang_type;
    }

    public void setChufang_type(String chufang_type) {
        this.chufang_type = chufang_type;
    }

    public String getIs_chufang() {
        return is_chufang;
    }

    public void setIs_chufang(String is_chufang) {
        this.is_chufang = is_chufang;
    }

    public String getUsage_way() {
        return usage_way;
    }

    public void setUsage_way(String usage_way) {
        this.usage_way = usage_way;
    }

    public String getUsage_frequency() {
        return usage_frequency;
    }

    public void setUsage_frequency(String usage_frequency) {
        this.usage_frequency = usage_frequency;
    }

    public String getUsage_dosage() {
        return usage_dosage;
    }

    public void setUsage_dosage(String usage_dosage) {
        this.usage_dosage = usage_dosage;
    }

    public String getUsage_unit() {
        return usage_unit;
    }

    public void setUsage_unit(String usage_unit) {
        this.usage_unit = usage_unit;
    }

    public String getUsage_time() {
        return usage_time;
    }

    public void setUsage_time(String usage_time) {
        this.usage_time = usage_time;
    }

    public String getUsage_day() {
        return usage_day;
    }

    public void setUsage_day(String usage_day) {
        this.usage_day = usage_day;
    }

    /**
     * A primitive int, so it reads 0, meaning a drug, when it was never set.
     */
    public int getDrug_type() {
        return drug_type;
    }

    /**
     * Nothing here recomputes this from chufang_type, so whoever sets chufang_type must also set
     * this value to match.
     */
    public void setDrug_type(int drug_type) {
        this.drug_type = drug_type;
    }
}
