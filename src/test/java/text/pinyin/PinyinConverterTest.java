/*
 * Tests PinyinConverter on city names. to gives the syllables with one space between them and no
 * tone marks, while toPinyinWithTone keeps the marks. Polyphonic characters take their reading
 * from the whole phrase, and empty input comes back empty.
 */
package text.pinyin;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** The city index takes the upper-case first letter of PinyinConverter.to(cityName). */
public class PinyinConverterTest {

    /**
     * Locale.ROOT keeps the upper-casing independent of the default locale; an empty conversion
     * would make substring(0, 1) throw.
     */
    private static String indexLetter(String cityName) {
        return PinyinConverter.to(cityName).substring(0, 1).toUpperCase(Locale.ROOT);
    }

    @Test
    public void cityNamesGiveTheirPinyinInitials() {
        assertEquals("B", indexLetter("北京"));
        assertEquals("S", indexLetter("上海"));
        assertEquals("G", indexLetter("广州"));
        assertEquals("N", indexLetter("南京"));
        assertEquals("H", indexLetter("合肥"));
        assertEquals("X", indexLetter("厦门"));
    }

    @Test
    public void polyphonicCityNamesReadAsPhrases() {
        // 重 alone reads zhong, 长 alone zhang: the phrase decides.
        assertEquals("chong qing", PinyinConverter.to("重庆"));
        assertEquals("C", indexLetter("重庆"));
        assertEquals("chang sha", PinyinConverter.to("长沙"));
        assertEquals("C", indexLetter("长沙"));
    }

    @Test
    public void toneMarksOnlyWhenAsked() {
        assertEquals("bei jing", PinyinConverter.to("北京"));
        assertEquals("běi jīng", PinyinConverter.toPinyinWithTone("北京"));
    }

    @Test
    public void emptyTextComesBackUnchanged() {
        assertEquals("", PinyinConverter.to(""));
    }
}
