package constraints;

import constraints.conditions.ConstraintCondition;
import constraints.conditions.EmptyCondition;
import constraints.identifiers.ConstraintIdentifier;

import state.SimpleState;

//Combines SingleIdentifier and Condition to allow testing of	the given SimpleState against the identifier
public class SingleConstraint extends Constraint {
	ConstraintIdentifier identifier;
	ConstraintCondition condition;

	public SingleConstraint(ConstraintIdentifier identifier, ConstraintCondition condition) {
		this.identifier = identifier;
		this.condition = condition;
	}

	public SingleConstraint(ConstraintIdentifier identifier) {
		// Without a condition, an EmptyCondition is used.
		this(identifier, new EmptyCondition());
	}

	@Override
	public boolean fullfilled(SimpleState s) {
		return this.condition.fullfilled(this.getSum(s));
	}

	//Does only add stuff, if Constraint matches the identifier at State s
	public ValueSum getSum(SimpleState s) {
		if(s == null) {
			return new ValueSum();
		}
		// Recursing first means sums build up from the earliest state forward.
		ValueSum sum = this.getSum(s.getBackState());
		if(identifier.matches(s)) {
			sum.distance += s.getDistance();
			if(s.getBackState() != null) {
				// Adds the gap to the previous state, e.g. 1555500547000 - 1555500506000 = 41000.
				// The earliest state adds only its distance.
				sum.time +=  (s.getTime() -  s.getBackState().getTime());
			}
		}
		return sum;
	}


}
