package app.wordfreq;

import app.wordfreq.api.WordFrequency;

/**
 * Mutable record: word and type start as null and count as 0 until the setters run.
 */
public class WordEntry implements WordFrequency {

    /**
     * Same as the constructor; chain the setters on the result.
     */
    public static WordEntry create() {
        return new WordEntry();
    }
    
    private String word;
    private long count;
    private String type;

    @Override 
    public String getWord() {
        return word;
    }
    
    @Override 
    public long getCount() { 
        return count; 
    }

    /**
     * Sets the word count.
     * 
     * @param count the count value to set
     * @return self instance for method chaining
     */
    public WordEntry setCount(long count) { 
        this.count = count; 
        return this; 
    }
    
    /**
     * Sets the word type.
     * 
     * @param type the type value to set
     * @return self instance for method chaining
     */
    public WordEntry setType(String type) { 
        this.type = type; 
        return this; 
    }
    
    /**
     * Sets the word string.
     * 
     * @param word the word string to set
     * @return self instance for method chaining
     */
    public WordEntry setWord(String word) { 
        this.word = word; 
        return this; 
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes.
        return "WordEntry{" +
                "word='" + word + '\'' +
                ", count=" + count +
                ", type='" + type + '\'' +
                '}';
    }

    @Override 
    public String type() { 
        // Returns what setType stored, or null if it was never called.
        return type; 
    }
}
