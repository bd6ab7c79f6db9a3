/*
 * Picks the candidate with the highest score from the context's scorer, looking only at
 * multi-character candidates. It returns an empty list if none remain.
 */
package candidate;

import annotation.ConcurrencySafe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Candidate;

import score.Scorer;

import selector.SelectContext;

@ConcurrencySafe
public class ScoreSelector extends CandidateSelector {
	@Override
	public List<Candidate> selectCandidates(SelectContext context) {
		final Scorer scorer = context.getSettings().getScorer();
		final List<Candidate> list = SelectorFactory.getMultiCharSelector().
			select(context);
		if (list.isEmpty()) {
			return list;
		}
		Collections.sort(list, new Comparator<Candidate>() {
			@Override
			public int compare(Candidate candidate1, Candidate candidate2) {
				return scorer.score(candidate1.getText()).
					compareTo(scorer.score(candidate2.getText()));
			}
		});
		// The sort is ascending and stable, so the last element has the top score, and among tied
		// top scores it is the one latest in input order.
		return Collections.singletonList(list.get(list.size() - 1));
	}
}
