package constraints.conditions;

import constraints.ValueSum;

//Base of all conditions, the concrete type is written as "conditionType" (see ConstraintController.buildGson)
public abstract class ConstraintCondition {

	//True if the values summed over the matching states fulfil this condition
	public abstract boolean fullfilled(ValueSum sum);
}
