/*
 * Filters the context's candidates down to those whose text length is not exactly one. It builds a
 * new list that keeps input order and may be empty.
 */
package candidate;

import annotation.ConcurrencySafe;

import collection.ListUtil;

import java.util.List;

import model.Candidate;

import selector.SelectContext;

@ConcurrencySafe
public class MultiCharSelector extends CandidateSelector {
	@Override
	public List<Candidate> selectCandidates(SelectContext context) {
		final List<Candidate> list = ListUtil.newList();
		for (final Candidate candidate : context.getCandidates()) {
			if (1 == candidate.getText().length()) {
				continue;
			}
			list.add(candidate);
		}
		return list;
	}
}
