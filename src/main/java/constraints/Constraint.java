package constraints;

import state.SimpleState;

//Base of all constraints, the concrete type is written as "constraintType" (see ConstraintController.buildGson)
public abstract class Constraint {

	//True if the route ending in State s fulfils this constraint
	public abstract boolean fullfilled(SimpleState s);
}
