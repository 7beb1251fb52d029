/*
 * Composite identifier: one state must satisfy all or any child identifiers, e.g. a line inside a
 * time window.
 */
package constraints.identifiers;

import java.util.List;

import state.SimpleState;

//Combines several identifiers: all of them (and) or any one of them (!and) must match
public class NestedConstraintIdentifier extends ConstraintIdentifier {
	List<ConstraintIdentifier> identifiers;
	boolean and;

	public NestedConstraintIdentifier(List<ConstraintIdentifier> identifiers, boolean and) {
		this.identifiers = identifiers;
		this.and = and;
	}

	@Override
	public boolean matches(SimpleState s) {
		// An empty list matches every state when and, and no state when or.
		return and ? identifiers.stream().allMatch(i -> i.matches(s)) : identifiers.stream().anyMatch(i -> i.matches(s));
	}
}
