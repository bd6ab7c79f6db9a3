// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry here serves: where an
// attached popup shows relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
  Top, Bottom
}
