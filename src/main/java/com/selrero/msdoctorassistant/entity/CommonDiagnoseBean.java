/*
 * Holds one diagnosis entry as plain mutable state: text fields for ids, the diagnosis name, a
 * usage count, an alias and three plans, plus one int selection marker. There is no logic: each
 * getter returns exactly what its setter last stored, or null (0 for selectType) if it was never
 * set.
 */
package com.selrero.msdoctorassistant.entity;

import androidx.annotation.Keep;

@Keep
public class CommonDiagnoseBean {
    private String disease_id;
    private String diagnose;
    /**
     * use_times is kept as text, not a number, so nothing here parses, counts or checks it.
     */
    private String use_times;
    private String doctor_id;
    private String alias;//别名
    private String prepare_01;//第一预案
    private String prepare_02;//第二预案
    private String prepare_03;//第三预案
    /**
     * add_type is free text; the class attaches no meaning to any particular value.
     */
    private String add_type;
    /**
     * The only primitive field, so it reads 0 rather than null until setSelectType is called.
     */
    private int selectType;

    public String getAdd_type() {
        return add_type;
    }

    public String getAlias() {
        return alias;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getDisease_id() {
        return disease_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getPrepare_01() {
        return prepare_01;
    }

    public String getPrepare_02() {
        return prepare_02;
    }

    public String getPrepare_03() {
        return prepare_03;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setDisease_id(String disease_id) {
        this.disease_id = disease_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setPrepare_01(String prepare_01) {
        this.prepare_01 = prepare_01;
    }

    public void setPrepare_02(String prepare_02) {
        this.prepare_02 = prepare_02;
    }

    public void setPrepare_03(String prepare_03) {
        this.prepare_03 = prepare_03;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
