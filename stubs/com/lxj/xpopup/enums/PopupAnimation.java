// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: the popup
// animations the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  TranslateFromTop, TranslateFromBottom
}
