/*
 * Base for selectors that choose among a context's candidates. When called through select, an
 * empty list goes to the single-character selector and a one-element list is returned unchanged,
 * so selectCandidates only sees two or more candidates.
 */
package candidate;

import java.util.List;

import model.Candidate;

import selector.SelectContext;
import selector.Selector;

import util.CollectionUtil;

/**
 * 无候选时交给单字选择器，仅有一个候选时直接返回，否则由子类挑选。
 */
public abstract class CandidateSelector implements Selector {
	@Override
	public List<Candidate> select(final SelectContext context) {
		final List<Candidate> candidates = context.getCandidates();
		if (CollectionUtil.isEmpty(candidates)) {
			// With no candidates the result comes from the character at the current index, so the
			// caller still gets a non-empty list.
			return SelectorFactory.getSingleCharSelector().select(context);
		}
		if (1 == candidates.size()) {
			return candidates;
		}
		return selectCandidates(context);
	}

	/**
	 * 从候选编码的集合中选出最终编码
	 * @param context 编码参与评估的上下文对象
	 */
	public abstract List<Candidate> selectCandidates(SelectContext context);

	@Override
	public boolean isEnabled() {
		return true;
	}
}
