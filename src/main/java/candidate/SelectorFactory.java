/*
 * Static accessors that look each selector up from Singletons by its class and hand it back as the
 * Selector interface. CandidateSelector and ScoreSelector reach one another through these
 * accessors rather than constructing selectors.
 */
package candidate;

import extension.CompositeSelector;
import extension.PhraseSelector;
import extension.PinyinSelector;

import selector.Selector;

import singleton.Singletons;

/**
 * 每个工厂方法都以对应的类型作为参数获取相应的实例
 */
public final class SelectorFactory {
    private SelectorFactory() {
        // 工具类，防止实例化。
    }

    public static Selector getAllSelector() {
        return Singletons.get(AllCandidatesSelector.class);
    }

    public static Selector getPinyinSelector() {
        return Singletons.get(PinyinSelector.class);
    }

    public static Selector getScoreSelector() {
        return Singletons.get(ScoreSelector.class);
    }

    public static Selector getWeightSelector() {
        return Singletons.get(WeightSelector.class);
    }

    public static Selector getPhraseSelector() {
        return Singletons.get(PhraseSelector.class);
    }

    /**
     * ScoreSelector pre-filters through this, and since the call goes through the base select, a
     * lone candidate comes back even if it is one character.
     */
    public static Selector getMultiCharSelector() {
        return Singletons.get(MultiCharSelector.class);
    }

    public static Selector getCompositeSelector() {
        return Singletons.get(CompositeSelector.class);
    }

    /**
     * CandidateSelector falls back to this when a context has no candidates.
     */
    public static Selector getSingleCharSelector() {
        return Singletons.get(SingleCharSelector.class);
    }
}
