package app.wordfreq;

import app.wordfreq.api.WordFrequency;
import app.wordfreq.data.WordData;
import app.wordfreq.util.ListUtils;
import app.wordfreq.dict.PinyinDictionary;

import java.util.List;

/**
 * Word source backed by a shared word list and the dictionary's keys.
 */
public class DefaultWordSource extends WordSource {
    
    /**
     * Shared word list, created once during class initialization.
     */
    private static volatile List<WordFrequency> cachedWords = WordData.loadWords();
    
    /**
     * Returns the shared word list.
     *
     * @return List of WordFrequency objects
     */
    @Override
    public List<WordFrequency> getWords() {
        // Every call returns the same static list, so all sources and analyzers share one word
        // list.
        return cachedWords;
    }
    
    /**
     * Returns the keys of the dictionary as a list of words.
     *
     * @return List of words in the dictionary
     */
    @Override
    public List<String> getWordNames() {
        // Unlike getWords, each call loads the dictionary and builds a new list from its keys, in
        // the order of the dictionary's key set.
        return ListUtils.asList(PinyinDictionary
                .load()
                .keySet().toArray(new String[0]));
    }
}
