/*
 * Composite condition: passes one ValueSum unchanged to every child, so all children judge the
 * same totals of the same identifier.
 */
package constraints.conditions;

import constraints.ValueSum;

import java.util.List;

//Combines several conditions: all of them (and) or any one of them (!and) must be fullfilled
public class NestedConstraintCondition extends ConstraintCondition {
	List<ConstraintCondition> conditions;
	boolean and;

	public NestedConstraintCondition(List<ConstraintCondition> conditions, boolean and) {
		this.conditions = conditions;
		this.and = and;
	}

	@Override
	public boolean fullfilled(ValueSum sum) {
		// An empty list yields true for and, false for or.
		return and ? conditions.stream().allMatch(c -> c.fullfilled(sum)) : conditions.stream().anyMatch(c -> c.fullfilled(sum));
	}
}
