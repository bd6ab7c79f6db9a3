/*
 * Unchecked exception carrying a fixed Chinese message about a failed dictionary file load.
 */
package text.pinyin;

public class DictionaryLoadException extends RuntimeException {
    public DictionaryLoadException() {
        super("字典文件加载异常");
    }
}
