/*
 * Holds when both totals are exactly zero, so matching steps of zero length and zero time also
 * pass.
 */
package constraints.conditions;

import constraints.ValueSum;

//Fullfilled only if nothing was summed, i.e. the identifier matches nowhere on the route
public class EmptyCondition extends ConstraintCondition {

	@Override
	public boolean fullfilled(ValueSum sum) {
		return sum.getDistance() == 0 && sum.getTime() == 0;
	}
}
