package constraints.identifiers;

import state.SimpleState;

//Base of all identifiers, the concrete type is written as "identifierType" (see ConstraintController.buildGson)
public abstract class ConstraintIdentifier {

	//True if State s is one of the states the constraint is about
	public abstract boolean matches(SimpleState s);
}
