/*
 * Holds the full record of one drug as fifty-five fields: names, category ids, label texts such as
 * indications and warnings, prices, stock, pictures and usage details, plus two int flags. Almost
 * every accessor is a direct pass-through. Three getters, for business_name, cover and quantity,
 * differ: they fold null, the empty string and the literal text "null" into "", so those three
 * never return null, while their setters still store the raw value. The two int flags default to
 * 0, and the pictures list is kept by reference.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DrugDetailBean {
    /**
     * Stored and returned as raw text; like most fields here it is null until set.
     */
    private String abstain_from;
    private String adverse_reactions;//不良反应
    private String article;
    private String business_name;
    /**
     * The three category levels are separate strings; nothing here checks that category_id_2 or
     * category_id_3 belong under category_id.
     */
    private String category_id;
    private String category_id_2;
    private String category_id_3;
    private String chemname;//化学成分
    /**
     * chufang_type and is_chufang are both text and independent of each other; no logic in this
     * class reads either one.
     */
    private String chufang_type;
    private String clinic_trial;//临床试验
    /**
     * cn_comm_name and cn_name are kept separately; neither getter falls back to the other when
     * one is empty.
     */
    private String cn_comm_name;//中文通用名
    private String cn_name;
    private String cover;
    private String dosage_from;//剂型规格
    /**
     * drug_dosage and usage_dosage both carry usage-and-dosage text per their comments, yet they
     * are stored separately and never merged.
     */
    private String drug_dosage;//用法用量
    private String drug_interact;//相互作用
    private String drug_iso;
    private String drug_phar_tox;
    private String en_name;//英文名
    /**
     * Held as text, so any month count here is not parsed or range-checked.
     */
    private String expire_month_num;
    private String for_child_used;//儿童用药
    private String for_old_used;//老年用药
    private String for_pregnant_used;//孕妇及哺乳期
    private String format;
    /**
     * head_pic and head_pic_url are stored separately and, unlike cover, neither is cleaned when
     * read.
     */
    private String head_pic;
    private String head_pic_url;
    private String hygienic_license;
    private String indication;//适应症
    private String is_chufang;
    /**
     * Plain int, so it reads 0 until setIs_mark is called; the class gives no meaning to
     * particular values.
     */
    private int is_mark;//收藏
    private String license_no;
    /**
     * Prices are Strings, so formatting and arithmetic are left to callers; no getter here
     * converts them.
     */
    private String market_price;
    private String material;
    /**
     * Same as is_mark: an int that defaults to 0 and is passed through unchanged.
     */
    private int mine_medicine;//是否常用药
    private String not_suitable_people;//禁忌
    private String notice;//注意事项
    /**
     * The list is stored and returned by reference and may be null; nothing here copies it or
     * guards against an empty list.
     */
    private List<String> pictures;
    private String pk;
    /**
     * product_id and pk are separate fields; no getter here derives one from the other.
     */
    private String product_id;
    private String product_title;
    private String py_name;
    /**
     * Stock count kept as text; getQuantity cleans it but does not parse it.
     */
    private String quantity;
    private String sales;
    private String shape;//药品性状
    private String shopping_gold;
    private String shopping_gold_pro;
    private String store_price;
    private String store_way;//贮藏方法
    private String suitable_people;//适应人群
    private String usage;
    /**
     * These five usage fields share names with those in DrugDosageBean, but the two classes are
     * independent; a value set in one does not appear in the other.
     */
    private String usage_dosage;//用法用量
    private String usage_frequency;//用药频次
    private String usage_time;//用药时机
    private String usage_unit;//用药单位
    private String usage_way;//用药途径

    public String getAbstain_from() {
        return abstain_from;
    }

    public String getAdverse_reactions() {
        return adverse_reactions;
    }

    public String getArticle() {
        return article;
    }

    /**
     * Returns "" when business_name is null, empty (as TextUtils.isEmpty tests) or the four-letter
     * text "null", and otherwise the stored value, so it never returns null. For example, a stored
     * "null" gives "", while a single space is not empty and comes back unchanged.
     */
    public String getBusiness_name() {
        if (TextUtils.isEmpty(business_name) || "null".equals(business_name)) {
            return "";
        }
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

    public String getChemname() {
        return chemname;
    }

    public String getChufang_type() {
        return chufang_type;
    }

    public String getClinic_trial() {
        return clinic_trial;
    }

    public String getCn_comm_name() {
        return cn_comm_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    /**
     * Same cleanup as getBusiness_name: null, "" and "null" all give "", so callers get either the
     * stored value or "", never null.
     */
    public String getCover() {
        if (TextUtils.isEmpty(cover) || "null".equals(cover)) {
            return "";
        }
        return cover;
    }

    public String getDosage_from() {
        return dosage_from;
    }

    public String getDrug_dosage() {
        return drug_dosage;
    }

    public String getDrug_interact() {
        return drug_interact;
    }

    public String getDrug_iso() {
        return drug_iso;
    }

    public String getDrug_phar_tox() {
        return drug_phar_tox;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getExpire_month_num() {
        return expire_month_num;
    }

    public String getFor_child_used() {
        return for_child_used;
    }

    public String getFor_old_used() {
        return for_old_used;
    }

    public String getFor_pregnant_used() {
        return for_pregnant_used;
    }

    public String getFormat() {
        return format;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getHead_pic_url() {
        return head_pic_url;
    }

    public String getHygienic_license() {
        return hygienic_license;
    }

    public String getIndication() {
        return indication;
    }

    public String getIs_chufang() {
        return is_chufang;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public String getLicense_no() {
        return license_no;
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

    public String getNot_suitable_people() {
        return not_suitable_people;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Returns the stored list itself, or null if setPictures was never called.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getPk() {
        return pk;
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
     * Same cleanup applied to quantity; a stored "0" comes back as "0", because only null, empty
     * and "null" are replaced.
     */
    public String getQuantity() {
        if (TextUtils.isEmpty(quantity) || "null".equals(quantity)) {
            return "";
        }
        return quantity;
    }

    public String getSales() {
        return sales;
    }

    public String getShape() {
        return shape;
    }

    public String getShopping_gold() {
        return shopping_gold;
    }

    public String getShopping_gold_pro() {
        return shopping_gold_pro;
    }

    public String getStore_price() {
        return store_price;
    }

    public String getStore_way() {
        return store_way;
    }

    public String getSuitable_people() {
        return suitable_people;
    }

    /**
     * usage is independent of the usage_* fields; no getter here combines them.
     */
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

    public void setAbstain_from(String abstain_from) {
        this.abstain_from = abstain_from;
    }

    public void setAdverse_reactions(String adverse_reactions) {
        this.adverse_reactions = adverse_reactions;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    /**
     * Stores the raw value; the cleanup happens only in getBusiness_name, so the field itself can
     * still hold null or "null".
     */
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

    public void setChemname(String chemname) {
        this.chemname = chemname;
    }

    public void setChufang_type(String chufang_type) {
        this.chufang_type = chufang_type;
    }

    public void setClinic_trial(String clinic_trial) {
        this.clinic_trial = clinic_trial;
    }

    public void setCn_comm_name(String cn_comm_name) {
        this.cn_comm_name = cn_comm_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    /**
     * Keeps the raw value like setBusiness_name; getCover does the filtering on each read.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDosage_from(String dosage_from) {
        this.dosage_from = dosage_from;
    }

    public void setDrug_dosage(String drug_dosage) {
        this.drug_dosage = drug_dosage;
    }

    public void setDrug_interact(String drug_interact) {
        this.drug_interact = drug_interact;
    }

    public void setDrug_iso(String drug_iso) {
        this.drug_iso = drug_iso;
    }

    public void setDrug_phar_tox(String drug_phar_tox) {
        this.drug_phar_tox = drug_phar_tox;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setExpire_month_num(String expire_month_num) {
        this.expire_month_num = expire_month_num;
    }

    public void setFor_child_used(String for_child_used) {
        this.for_child_used = for_child_used;
    }

    public void setFor_old_used(String for_old_used) {
        this.for_old_used = for_old_used;
    }

    public void setFor_pregnant_used(String for_pregnant_used) {
        this.for_pregnant_used = for_pregnant_used;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setHead_pic_url(String head_pic_url) {
        this.head_pic_url = head_pic_url;
    }

    public void setHygienic_license(String hygienic_license) {
        this.hygienic_license = hygienic_license;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setIs_chufang(String is_chufang) {
        this.is_chufang = is_chufang;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public void setLicense_no(String license_no) {
        this.license_no = license_no;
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

    public void setNot_suitable_people(String not_suitable_people) {
        this.not_suitable_people = not_suitable_people;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Keeps the caller's list instance, so later edits to it change what getPictures returns.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPk(String pk) {
        this.pk = pk;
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
     * Raw store with no filtering; getQuantity filters on read instead.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setShopping_gold(String shopping_gold) {
        this.shopping_gold = shopping_gold;
    }

    public void setShopping_gold_pro(String shopping_gold_pro) {
        this.shopping_gold_pro = shopping_gold_pro;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public void setStore_way(String store_way) {
        this.store_way = store_way;
    }

    public void setSuitable_people(String suitable_people) {
        this.suitable_people = suitable_people;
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
}
