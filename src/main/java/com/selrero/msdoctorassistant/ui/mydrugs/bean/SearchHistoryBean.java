/*
 * Pairs a docId string with a keyword string through plain getters and setters. Both read null
 * until set, and @Keep preserves their names under shrinking.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.bean;

import androidx.annotation.Keep;

@Keep
public class SearchHistoryBean {
    private String docId;
    private String keyword;

    public String getDocId() {
        return docId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
