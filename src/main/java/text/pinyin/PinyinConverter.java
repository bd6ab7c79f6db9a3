package text.pinyin;

import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum;
import com.github.houbb.pinyin.util.PinyinHelper;

public class PinyinConverter {
    private PinyinConverter() {
    }

    public static String to(String aboutText) {
        return convert(aboutText, false);
    }

    /**
     * Empty input comes back unchanged. Otherwise the library looks each phrase up first (so a
     * polyphonic character reads as in its phrase), falls back to single characters, copies other
     * characters unchanged, and joins the parts with single spaces.
     */
    private static String convert(String text, boolean tone) {
        if (text == null || text.isEmpty()) {
            return text;
        }

        return PinyinHelper.toPinyin(text, tone ? PinyinStyleEnum.DEFAULT : PinyinStyleEnum.NORMAL);
    }

    public static String toPinyinWithTone(String text) {
        return convert(text, true);
    }
}
