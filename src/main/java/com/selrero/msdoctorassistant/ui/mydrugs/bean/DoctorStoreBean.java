/*
 * Describes one store: its name, two identifiers, a cover image link, an insurance flag and an
 * address split into province, city, zone and street parts. Apart from plain accessors,
 * getRealAddress rebuilds a single address line from those four address parts.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import androidx.annotation.Keep;

@Keep
public class DoctorStoreBean {
    private String address;
    private String city_name;
    private String erp_orgid;
    /**
     * The flag is text, not a boolean, so callers compare the string value themselves.
     */
    private String is_insurance;//是否医保定点
    private String name;
    private String province_name;
    private String store_cover_url;
    /**
     * store_id and erp_orgid are independent identifiers; nothing here derives one from the other.
     */
    private String store_id;
    private String zone_name;

    public String getAddress() {
        return address;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getErp_orgid() {
        return erp_orgid;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public String getName() {
        return name;
    }

    public String getProvince_name() {
        return province_name;
    }

    /**
     * Joins the four parts in the order province, city, zone, address with no separator. String
     * concatenation turns a null part into the word "null": province "P", city "C", zone unset and
     * address "A" give "PCnullA". The setters do no normalizing, so whatever was stored appears
     * verbatim.
     */
    public String getRealAddress() {
        return province_name + city_name + zone_name + address;
    }

    public String getStore_cover_url() {
        return store_cover_url;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setErp_orgid(String erp_orgid) {
        this.erp_orgid = erp_orgid;
    }

    public void setIs_insurance(String is_insurance) {
        this.is_insurance = is_insurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setStore_cover_url(String store_cover_url) {
        this.store_cover_url = store_cover_url;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
}
