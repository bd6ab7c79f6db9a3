/*
 * Works in two passes over the words. The first pass finds the smallest and largest count. The
 * second pass computes each word's normalized value, records the lowest and highest of those
 * values, and stores each value under its word. A repeated word keeps the value of its last
 * occurrence. Empty input returns a result with default fields and no map.
 */
package app.wordfreq;

import androidx.annotation.Keep;
import app.wordfreq.api.Normalizer;
import app.wordfreq.api.WordFrequency;

import com.github.houbb.heaven.util.guava.Guavas;
import com.github.houbb.heaven.util.util.CollectionUtil;

import java.util.List;
import java.util.Map;

/**
 * Applies logarithmic normalization to word counts: each word's frequency is
 * log(count) / log(maxCount).
 */
@Keep
public class LogNormalizer implements Normalizer {
    
    @Override 
    public NormalizationResult normalize(List<WordFrequency> words) {
        NormalizationResult result = new NormalizationResult();
        if (CollectionUtil.isEmpty(words)) {
            // No map is set on this early return, so getFreqMap() on the result is null.
            return result;
        }
        
        long minCount = Long.MAX_VALUE;
        long maxCount = Long.MIN_VALUE;
        double minLog = Double.MAX_VALUE;
        double maxLog = Double.MIN_VALUE;
        for (WordFrequency word : words) {
            long count = word.getCount();
            if (minCount > count) {
                minCount = count;
            }
            if (maxCount < count) {
                maxCount = count;
            }
        }
        Map<String, Double> map = Guavas.newHashMap(words.size());
        for (WordFrequency word : words) {
            long count = word.getCount();
            // Words at the maximum count are fixed at 1.0. Others use the log ratio: with a
            // maximum of 100, a count of 10 gives log 10 / log 100 = 0.5, and a count of 1 gives
            // 0.0.
            double freq = count == maxCount ? 1.0 : Math.log(1.0 * count) / Math.log(1.0 * maxCount);
            if (minLog > freq) {
                minLog = freq;
            }
            if (maxLog < freq) {
                maxLog = freq;
            }
            map.put(word.getWord(), freq);
        }
        return result
                .setMinCount(minCount)
                .setMaxCount(maxCount)
                .setMinFreq(minLog)
                .setMaxFreq(maxLog)
                .setFreqMap(map);
    }

}
