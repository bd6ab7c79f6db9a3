/*
 * A prescription template as a plain Java bean, with a getter and a setter for each field. It is
 * Serializable, so it can travel in an Intent or Bundle. @Keep keeps its members through code
 * shrinking, so the field names still match the data they are filled from.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's prescription template: its name, drugs and diagnoses (diagnosis_json, a JSON array of
 * names).
 */
@Keep
public class CommonPrescribeBean implements Serializable {
    /**
     * No field has a default, so any of them may be null until it is set.
     */
    private String recipe_id;
    private String template_name;
    private String diagnosis_json;
    /**
     * Every element must be Serializable too for the template to serialize, and MedicinesBean is.
     */
    private List<MedicinesBean> medicines;

    public String getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(String recipe_id) {
        this.recipe_id = recipe_id;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getDiagnosis_json() {
        return diagnosis_json;
    }

    public void setDiagnosis_json(String diagnosis_json) {
        this.diagnosis_json = diagnosis_json;
    }

    public List<MedicinesBean> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<MedicinesBean> medicines) {
        this.medicines = medicines;
    }
}
