/*
 * A serializable data holder for one drug product record: it keeps a flat set of String and int
 * fields, and each field has a getter and setter with the same name. Setters store values exactly
 * as given, with no checks. Three getters supply fallbacks when a value is missing. getQuantity
 * returns "0" without touching the field. getWarning_number and getWarning_switch write "1" and
 * "2" back into their fields the first time they find them empty, so reading them changes what is
 * later serialized. The int fields read 0 until set. The String fields read null until set, except
 * is_youxuan, which starts at "-1".
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DrugInfoBean implements Serializable {
    private String product_code;
    private String product_title;
    private String category_id;
    private String real_price;//医生端价格
    private String real_sales;//销量
    private String status;
    private String business_name;//生产企业/生产厂商
    private String head_pic;
    private String format;//规格
    private String market_price;//市场价
    private String cn_comm_name;//别名
    private String product_id;
    private String license_no;
    private String cover;
    private String verify_status;//审核状态
    private String notice;
    /**
     * 收藏标记
     */
    private int is_mark;
    private String usage;
    /**
     * The raw stored value may be null or empty. getWarning_switch replaces an empty value with
     * "2" when it is read, not when it is set.
     */
    private String warning_switch;
    /**
     * The raw stored value may be null or empty. getWarning_number replaces an empty value with
     * "1" when it is read.
     */
    private String warning_number;
    /**
     * 操作类型
     */
    private int addType;
    /**
     * Kept exactly as set, so it can hold null, "" or the text "null". Only getQuantity maps those
     * to "0"; direct field access through serialization sees the raw value.
     */
    private String quantity;  //库存
    private int replenishmentRemindType;//补货提醒的状态
    private String shopping_gold_pro;
    private String shopping_gold;//商品营销金
    private int mine_medicine;
    private String usage_way;
    private String usage_unit;
    private String usage_frequency;
    private String usage_dosage;
    private String usage_time;
    private String indication;
    private String dtp_status;
    private String py_name;//商品拼音名
    private String drug_interact;
    private String adverse_reactions;
    private String abstain_from;
    private String is_anesthesia;//是否含麻
    private String is_psychotropic;//是否含精神
    private String material;//材料
    private String line_status;//商品上下架状态
    private String store_price;//药店价
    private String is_chufang;//处方
    private String category_id_2;
    private String category_id_3;
    private String store_id;//门店id
    private String chufang_type;//处方类型
    private String zhuanke_last_position;//专科作用部位
    /**
     * A primitive int that defaults to 0 when never set.
     */
    private int click_type;
    private String virtual_sales;//虚拟销量
    /**
     * 自定义优选
     */
    private String is_youxuan="-1";//优选 1是 -1否


    public String getAbstain_from() {
        return abstain_from;
    }

    public int getAddType() {
        return addType;
    }

    public String getAdverse_reactions() {
        return adverse_reactions;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_id_2() {
        return category_id_2;
    }

    public String getCategory_id_3() {
        return category_id_3;
    }

    public String getChufang_type() {
        return chufang_type;
    }

    public int getClick_type() {
        return click_type;
    }

    public String getCn_comm_name() {
        return cn_comm_name;
    }

    public String getCover() {
        return cover;
    }

    public String getDrug_interact() {
        return drug_interact;
    }

    public String getDtp_status() {
        return dtp_status;
    }

    public String getFormat() {
        return format;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getIndication() {
        return indication;
    }

    public String getIs_anesthesia() {
        return is_anesthesia;
    }

    public String getIs_chufang() {
        return is_chufang;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public String getIs_psychotropic() {
        return is_psychotropic;
    }

    public String getIs_youxuan() {
        return is_youxuan;
    }

    public String getLicense_no() {
        return license_no;
    }

    public String getLine_status() {
        return line_status;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMaterial() {
        return material;
    }

    public int getMine_medicine() {
        return mine_medicine;
    }

    public String getNotice() {
        return notice;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getPy_name() {
        return py_name;
    }

    /**
     * Returns "0" when the field is null, has length zero (TextUtils.isEmpty) or equals the
     * literal text "null". For example, "null" gives "0" and "12" gives "12". A single space " "
     * is not empty, so it is returned unchanged. The field itself is never modified here.
     */
    public String getQuantity() {
        if(TextUtils.isEmpty(quantity) || "null".equals(quantity)){
            return "0";
        }
        return quantity;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getReal_sales() {
        return real_sales;
    }

    public int getReplenishmentRemindType() {
        return replenishmentRemindType;
    }

    public String getShopping_gold() {
        return shopping_gold;
    }

    public String getShopping_gold_pro() {
        return shopping_gold_pro;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_price() {
        return store_price;
    }

    public String getUsage() {
        return usage;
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

    public String getVerify_status() {
        return verify_status;
    }

    public String getVirtual_sales() {
        return virtual_sales;
    }

    /**
     * Unlike getQuantity, this getter mutates state. When the field is null or "", it stores "1"
     * and returns it, so every later read and any serialization see "1". The literal text "null"
     * is not treated as empty and comes back as is.
     */
    public String getWarning_number() {
        if(TextUtils.isEmpty(warning_number)) {
            warning_number = "1";
        }
        return warning_number;
    }

    /**
     * Mutates state in the same way as getWarning_number. An empty or null field becomes "2" on
     * first read and stays "2" until a setter changes it again.
     */
    public String getWarning_switch() {
        if(TextUtils.isEmpty(warning_switch)) {
            warning_switch="2";
        }
        return warning_switch;
    }

    public String getZhuanke_last_position() {
        return zhuanke_last_position;
    }

    public void setAbstain_from(String abstain_from) {
        this.abstain_from = abstain_from;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public void setAdverse_reactions(String adverse_reactions) {
        this.adverse_reactions = adverse_reactions;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_id_2(String category_id_2) {
        this.category_id_2 = category_id_2;
    }

    public void setCategory_id_3(String category_id_3) {
        this.category_id_3 = category_id_3;
    }

    public void setChufang_type(String chufang_type) {
        this.chufang_type = chufang_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public void setCn_comm_name(String cn_comm_name) {
        this.cn_comm_name = cn_comm_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDrug_interact(String drug_interact) {
        this.drug_interact = drug_interact;
    }

    public void setDtp_status(String dtp_status) {
        this.dtp_status = dtp_status;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setIs_anesthesia(String is_anesthesia) {
        this.is_anesthesia = is_anesthesia;
    }

    public void setIs_chufang(String is_chufang) {
        this.is_chufang = is_chufang;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public void setIs_psychotropic(String is_psychotropic) {
        this.is_psychotropic = is_psychotropic;
    }

    /**
     * Passing null replaces the "-1" initial value, and getIs_youxuan then returns null because it
     * has no fallback.
     */
    public void setIs_youxuan(String is_youxuan) {
        this.is_youxuan = is_youxuan;
    }

    public void setLicense_no(String license_no) {
        this.license_no = license_no;
    }

    public void setLine_status(String line_status) {
        this.line_status = line_status;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMine_medicine(int mine_medicine) {
        this.mine_medicine = mine_medicine;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public void setPy_name(String py_name) {
        this.py_name = py_name;
    }

    /**
     * Stores the value without normalizing it. A blank or "null" value still reads back as "0"
     * through getQuantity.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setReal_sales(String real_sales) {
        this.real_sales = real_sales;
    }

    public void setReplenishmentRemindType(int replenishmentRemindType) {
        this.replenishmentRemindType = replenishmentRemindType;
    }

    public void setShopping_gold(String shopping_gold) {
        this.shopping_gold = shopping_gold;
    }

    public void setShopping_gold_pro(String shopping_gold_pro) {
        this.shopping_gold_pro = shopping_gold_pro;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public void setUsage(String usage) {
        this.usage = usage;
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

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public void setVirtual_sales(String virtual_sales) {
        this.virtual_sales = virtual_sales;
    }

    /**
     * Setting null or "" here brings back the lazy fallback, so the next getWarning_number call
     * stores "1" again.
     */
    public void setWarning_number(String warning_number) {
        this.warning_number = warning_number;
    }

    /**
     * Setting null or "" here makes the next getWarning_switch call store "2" again.
     */
    public void setWarning_switch(String warning_switch) {
        this.warning_switch = warning_switch;
    }

    /**
     * Like every setter here, it assigns the value directly with no trimming or validation. Only
     * quantity, warning_number and warning_switch get fallbacks, and only in their getters.
     */
    public void setZhuanke_last_position(String zhuanke_last_position) {
        this.zhuanke_last_position = zhuanke_last_position;
    }
}
