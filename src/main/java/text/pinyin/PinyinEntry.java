/*
 * Plain holder of four strings for one character's dictionary entry, filled through setters or all
 * at once by the four-argument constructor.
 */
package text.pinyin;

/**
 * Mutable dictionary record. The no-argument constructor and setters let it be filled field by
 * field.
 */
public class PinyinEntry {
    private String character;
    private String pinyinNumber;
    private String toneMark;
    private String pinyin;

    /**
     * Leaves all four fields null until a setter runs.
     */
    public PinyinEntry() {}

    public String getToneMark() {
        return toneMark;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCharacter() {
        return character;
    }

    public String getPinyinNumber() {
        return pinyinNumber;
    }

    public void setToneMark(String toneMark) {
        this.toneMark = toneMark;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setPinyinNumber(String pinyinNumber) {
        this.pinyinNumber = pinyinNumber;
    }

    /**
     * Stores the four strings exactly as given, without checks, so any of them may be null.
     */
    public PinyinEntry(String character, String pinyinNumber, String toneMark, String pinyin) {
        this.character = character;
        this.pinyinNumber = pinyinNumber;
        this.toneMark = toneMark;
        this.pinyin = pinyin;
    }
}
