/*
 * Carries the dosage and usage details of one medicine as fourteen independent text fields, with a
 * getter and setter for each and no other behavior. Every value, including counts such as
 * usage_day and the frequency, stays a String, so units, numbers and empty values are neither
 * parsed nor checked here, and callers that need arithmetic must convert them first. A field that
 * was never set reads back as null.
 */
package com.selrero.msdoctorassistant.entity;

import androidx.annotation.Keep;

@Keep
public class DrugDosageBean {
    /**
     * dosage and dosage_unit are stored apart; joining a number with its unit, for example "10"
     * and "mg", is left to whoever reads them.
     */
    private String dosage;
    private String dosage_unit;
    private String drug_form;//药品剂型
    private String drug_time;//药品时限
    private String instructions;//注意事项
    private String medicine_freq_name;//用药频率
    /**
     * medicine_id and product_id are two separate identifiers; nothing here links them or checks
     * that either is present.
     */
    private String medicine_id;
    private String product_id;
    /**
     * Numeric in meaning but held as text, so a value such as "7" is never checked or turned into
     * a number.
     */
    private String usage_day;//用药天数
    private String usage_dosage;//用法用量
    private String usage_frequency;//用药频次
    private String usage_time;//用药时机
    private String usage_unit;//用药单位
    private String usage_way;//用药途径

    public String getDosage() {
        return dosage;
    }

    public String getDosage_unit() {
        return dosage_unit;
    }

    public String getDrug_form() {
        return drug_form;
    }

    public String getDrug_time() {
        return drug_time;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getMedicine_freq_name() {
        return medicine_freq_name;
    }

    public String getMedicine_id() {
        return medicine_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getUsage_day() {
        return usage_day;
    }

    public String getUsage_dosage() {
        return usage_dosage;
    }

    public String getUsage_frequency() {
        return usage_frequency;
    }

    public String getUsage_time() {
        return usage_time;
    }

    public String getUsage_unit() {
        return usage_unit;
    }

    public String getUsage_way() {
        return usage_way;
    }

    /**
     * Setters assign without trimming or validation, so an empty string stays distinct from null.
     */
    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDosage_unit(String dosage_unit) {
        this.dosage_unit = dosage_unit;
    }

    public void setDrug_form(String drug_form) {
        this.drug_form = drug_form;
    }

    public void setDrug_time(String drug_time) {
        this.drug_time = drug_time;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setMedicine_freq_name(String medicine_freq_name) {
        this.medicine_freq_name = medicine_freq_name;
    }

    public void setMedicine_id(String medicine_id) {
        this.medicine_id = medicine_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setUsage_day(String usage_day) {
        this.usage_day = usage_day;
    }

    public void setUsage_dosage(String usage_dosage) {
        this.usage_dosage = usage_dosage;
    }

    public void setUsage_frequency(String usage_frequency) {
        this.usage_frequency = usage_frequency;
    }

    public void setUsage_time(String usage_time) {
        this.usage_time = usage_time;
    }

    public void setUsage_unit(String usage_unit) {
        this.usage_unit = usage_unit;
    }

    public void setUsage_way(String usage_way) {
        this.usage_way = usage_way;
    }
}
