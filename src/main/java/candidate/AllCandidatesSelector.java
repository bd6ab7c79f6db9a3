/*
 * Keeps every candidate: once the base class has handled empty and single-candidate lists, the
 * context's list is returned as is.
 */
package candidate;

import annotation.ConcurrencySafe;

import java.util.List;

import model.Candidate;

import selector.SelectContext;

@ConcurrencySafe
public class AllCandidatesSelector extends CandidateSelector {
	@Override
	public List<Candidate> selectCandidates(SelectContext context) {
		return context.getCandidates();
	}
}
