package app.wordfreq.api;

/**
 * A word with its count in a word list, and its type (WordEntry; LogNormalizer reads it).
 */
public interface WordFrequency {

    String getWord();

    long getCount();

    String type();
}
