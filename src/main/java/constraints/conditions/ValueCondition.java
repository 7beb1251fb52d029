/*
 * Compares one of the two summed totals against a fixed bound, and both bounds are inclusive.
 */
package constraints.conditions;

import constraints.ValueSum;

//Summed distance or time must be at least (minimum) or at most (!minimum) the value
public class ValueCondition extends ConstraintCondition {
	ValueConditionType valueConditionType;
	double value;
	boolean minimum;

	public ValueCondition(ValueConditionType valueConditionType, double value, boolean minimum) {
		this.valueConditionType = valueConditionType;
		this.value = value;
		this.minimum = minimum;
	}

	@Override
	public boolean fullfilled(ValueSum sum) {
		// Time is widened from long milliseconds to double, so a TIME value is in milliseconds,
		// e.g. 600000 for ten minutes.
		double summed = valueConditionType == ValueConditionType.TIME ? sum.getTime() : sum.getDistance();
		// Example: a summed 600000 against value 600000 passes both as minimum and as maximum.
		return minimum ? summed >= value : summed <= value;
	}
}
