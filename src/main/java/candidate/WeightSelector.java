/*
 * Returns the candidate with the greatest weight by sorting the list from getCandidates in
 * ascending order of weight and taking its last element.
 */
package candidate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Candidate;

import selector.SelectContext;

public class WeightSelector extends CandidateSelector {
	@Override
	public List<Candidate> selectCandidates(SelectContext context) {
		final List<Candidate> list = context.getCandidates();
		// Collections.sort is stable and rearranges the list it is given, so among equal top
		// weights the one latest in the list wins.
		Collections.sort(list, new Comparator<Candidate>() {
			@Override
			public int compare(Candidate candidate1, Candidate candidate2) {
				return candidate1.getWeight() - candidate2.getWeight();
			}
		});
		return Collections.singletonList(list.get(list.size() - 1));
	}
}
