/*
 * Composite constraint that hands the same end state to every child, so children can themselves be
 * nested constraints.
 */
package constraints;

import java.util.List;

import state.SimpleState;

//Combines several constraints: all of them (and) or any one of them (!and) must be fullfilled
public class NestedConstraint extends Constraint {
	List<Constraint> constraints;
	boolean and;

	public NestedConstraint(List<Constraint> constraints, boolean and) {
		this.constraints = constraints;
		this.and = and;
	}

	@Override
	public boolean fullfilled(SimpleState s) {
		// With an empty list this is true for and and false for or; the stream stops at the first
		// child that decides the result.
		return and ? constraints.stream().allMatch(c -> c.fullfilled(s)) : constraints.stream().anyMatch(c -> c.fullfilled(s));
	}
}
