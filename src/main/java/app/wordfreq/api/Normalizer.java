package app.wordfreq.api;

import java.util.List;

/**
 * Turns the counts of a word list into normalized frequencies (LogNormalizer).
 */
public interface Normalizer {

    NormalizationOutput normalize(List<WordFrequency> words);
}
