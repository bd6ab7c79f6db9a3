package app.wordfreq.api;

import java.util.Map;

/**
 * What a normalizer gives back (NormalizationResult): each word's normalized frequency, and the
 * smallest of them.
 */
public interface NormalizationOutput {

    Map<String, Double> getFreqMap();

    double getMinFreq();
}
