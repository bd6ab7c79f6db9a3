/*
 * Adds a String extension that escapes HTML special characters through Android's
 * TextUtils.htmlEncode.
 */
package app.text

import android.text.TextUtils

/**
 * 处理和html语法相关文本扩展函数
 **/

/**
 * html编码
 */
fun String.htmlEncode(): String {
    return TextUtils.htmlEncode(this)
}
