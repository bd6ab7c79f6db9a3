package app.wordfreq;

import app.wordfreq.api.NormalizationOutput;

import java.util.Map;

/**
 * Mutable holder filled through chained setters; nothing checks that minimums are at most maximums
 * or that the map agrees with the counts.
 */
public class NormalizationResult implements NormalizationOutput {
    
    /** Minimum count value in the dataset */
    private long minCount;
    
    /** Maximum count value in the dataset */
    private long maxCount;
    
    /** Minimum normalized frequency */
    private double minFreq;
    
    /** Maximum normalized frequency */
    private double maxFreq;
    
    /** Map of normalized word frequencies */
    private Map<String, Double> freqMap;

    @Override
    public Map<String, Double> getFreqMap() { 
        // Null until setFreqMap has been called, as for an empty input list.
        return freqMap; 
    }

    @Override
    public double getMinFreq() { 
        return minFreq; 
    }
    
    /**
     * Sets the frequency map.
     * 
     * @param map the map of normalized frequencies
     * @return this instance for method chaining
     */
    public NormalizationResult setFreqMap(Map<String, Double> map) { 
        // The caller's map is stored itself, not copied, so later changes to it show through
        // getFreqMap.
        freqMap = map; 
        return this; 
    }
    
    /**
     * Gets the maximum count value.
     * 
     * @return the maximum count value
     */
    public long getMaxCount() { 
        return maxCount; 
    }
    
    /**
     * Sets the maximum count value.
     * 
     * @param max the maximum count value
     * @return this instance for method chaining
     */
    public NormalizationResult setMaxCount(long max) { 
        maxCount = max; 
        return this; 
    }
    
    /**
     * Gets the maximum normalized frequency.
     * 
     * @return the maximum normalized frequency
     */
    public double getMaxFreq() { 
        return maxFreq; 
    }
    
    /**
     * Sets the maximum normalized frequency.
     * 
     * @param max the maximum normalized frequency
     * @return this instance for method chaining
     */
    public NormalizationResult setMaxFreq(double max) { 
        maxFreq = max; 
        return this; 
    }
    
    /**
     * Gets the minimum count value.
     * 
     * @return the minimum count value
     */
    public long getMinCount() { 
        return minCount; 
    }
    
    /**
     * Sets the minimum count value.
     * 
     * @param min the minimum count value
     * @return this instance for method chaining
     */
    public NormalizationResult setMinCount(long min) { 
        minCount = min; 
        return this; 
    }
    
    /**
     * Sets the minimum normalized frequency.
     * 
     * @param min the minimum normalized frequency
     * @return this instance for method chaining
     */
    public NormalizationResult setMinFreq(double min) { 
        minFreq = min; 
        return this; 
    }

    @Override
    public String toString() {
        // Prints the whole frequency map, so the text grows with the number of words.
        return "NormalizationResult{" +
                "minCount=" + minCount +
                ", maxCount=" + maxCount +
                ", minFreq=" + minFreq +
                ", maxFreq=" + maxFreq +
                ", freqMap=" + freqMap +
                '}';
    }
}
