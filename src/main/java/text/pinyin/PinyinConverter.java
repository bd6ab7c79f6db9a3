package text.pinyin;

import analysis.SegmentOptions;

import app.wordfreq.WordAnalyzer;

import pinyintone.ToneFormatter;

import textutil.CharUtils;
import textutil.StrUtils;

import java.util.HashMap;
import java.util.StringJoiner;

public class PinyinConverter {
    /**
     * Static fields are filled once, when the class first initializes, so the dictionary loads
     * once per class loader.
     */
    private static final HashMap<String, PinyinEntry> dictionary = PinyinDictionary.load();
    private static final WordAnalyzer segmenter = WordAnalyzer.create();

    private PinyinConverter() {
    }

    public static String toPinyin(String aboutText) {
        return convert(aboutText, false);
    }

    /**
     * Empty input comes back unchanged, and a whole-text dictionary hit skips segmentation.
     * Otherwise output parts are joined by single spaces.
     */
    private static String convert(String text, boolean tone) {
        if (StrUtils.isEmpty(text)) {
            return text;
        }

        PinyinEntry fastIndex = dictionary.get(text);
        if (fastIndex != null) {
            return tone ? ToneFormatter.format(fastIndex.getPinyin()) : fastIndex.getPinyin();
        }

        StringJoiner pinyinBuilder = new StringJoiner(" ");

        for (String segment : segmenter.analyzeWith(text, SegmentOptions.defaults())) {
            PinyinEntry entry = dictionary.get(segment);
            if (entry != null) {
                pinyinBuilder.add(tone ? ToneFormatter.format(entry.getPinyin()) : entry.getPinyin());
            } else {
                // Unknown segments fall back to lookup character by character. Non-Chinese
                // characters are copied as they are.
                for (Character c : StrUtils.toCharacters(segment)) {
                    if (CharUtils.isChinese(c)) {
                        pinyinBuilder.add(dictionary.get(c.toString()).getPinyin());
                    } else {
                        pinyinBuilder.add(c.toString());
                    }
                }
            }
        }

        return pinyinBuilder.toString();
    }

    public static String toPinyinWithTone(String text) {
        return convert(text, true);
    }
}
