/*
 * Builds one candidate from the character at the context's current index, spanning index to index
 * plus one. It reads no candidate list, which lets it serve as the fallback when none exist.
 */
package candidate;

import annotation.ConcurrencySafe;

import factory.CandidateFactory;

import java.util.Collections;
import java.util.List;

import model.Candidate;

import selector.SelectContext;
import selector.Selector;

/**
 * 此实现即选择输入中当前位置的单个字符作为最终提供给用户提交的值
 */
@ConcurrencySafe
public class SingleCharSelector implements Selector {
	@Override
	public List<Candidate> select(SelectContext context) {
		final String text = context.getText();
		final int index = context.getIndex();
		final int end = index + 1;
		// substring counts UTF-16 units, so index 2 yields the unit at position 2 with end 3. An
		// index at or past the text length throws.
		final String character = text.substring(index, end);
		return Collections.singletonList(CandidateFactory.getInstance().create(character).start(index).end(end));
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
