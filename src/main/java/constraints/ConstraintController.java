/*
 * Parses a JSON list of constraints once, at construction, and then checks JSON-encoded states
 * against every constraint in it. buildGson is shared with code that writes constraints, so that a
 * type written to JSON reads back as the same type. A caller creates the controller from
 * constraint JSON and then calls fullfillsConstraints once per state.
 */
package constraints;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import constraints.conditions.ConstraintCondition;
import constraints.conditions.EmptyCondition;
import constraints.conditions.NestedConstraintCondition;
import constraints.conditions.ValueCondition;
import constraints.identifiers.ConstraintIdentifier;
import constraints.identifiers.LineIdentifier;
import constraints.identifiers.LocationIdentifier;
import constraints.identifiers.NestedConstraintIdentifier;
import constraints.identifiers.TimeIdentifier;
import constraints.identifiers.TransportModeIdentifier;

import java.util.List;

import state.SimpleState;

public class ConstraintController {
	//Built by ConstraintWrapper

	List<Constraint> constraints;

	//Build up list of constraints from json
	public ConstraintController(String value) {

		//With Type Adapter
		Gson gson = buildGson();

		// The JSON must be an object whose "constraints" array holds elements tagged with
		// "constraintType".
		ConstraintWrapper wrapper = gson.fromJson(value, ConstraintWrapper.class);

		// The controller keeps the wrapper's list itself, not a copy.
		this.constraints = wrapper.constraints;
	}

	//Go through all constraints of controller and return true if all constraints are fullfilled
	public boolean fullfillsConstraints(String state){
		// States need no subtype tags, so the default Gson suffices here.
		Gson gson = new Gson();
		SimpleState s = gson.fromJson(state, SimpleState.class);

		// The loop stops at the first constraint that fails. For example, if the second of three
		// fails, the third is never evaluated. An empty list returns true.
		for(Constraint constraint : this.constraints) {
			if(!constraint.fullfilled(s)) {
				return false;
			}
		}
		return true;

	}

	//More complex build is needed due to RuntimeTypeAdapter (check { @link RuntimeTypeAdapterFactory })
	public static Gson buildGson() {
		// Each base type has its own discriminator key. The label "nested" is reused across all
		// three factories without clashing, because each factory reads only its own key.
		RuntimeTypeAdapterFactory<Constraint> constraintTypeAdapterFactory =
				RuntimeTypeAdapterFactory.of(Constraint.class, "constraintType")
						.registerSubtype(NestedConstraint.class, "nested")
						.registerSubtype(SingleConstraint.class, "single");

		RuntimeTypeAdapterFactory<ConstraintIdentifier> identifierTypeAdapterFactory =
				RuntimeTypeAdapterFactory.of(ConstraintIdentifier.class, "identifierType")
						.registerSubtype(NestedConstraintIdentifier.class, "nested")
						.registerSubtype(TransportModeIdentifier.class, "mode")
						.registerSubtype(LineIdentifier.class, "line")
						.registerSubtype(TimeIdentifier.class, "time")
						.registerSubtype(LocationIdentifier.class, "location");

		RuntimeTypeAdapterFactory<ConstraintCondition> conditionTypeAdapterFactory =
				RuntimeTypeAdapterFactory.of(ConstraintCondition.class, "conditionType")
						.registerSubtype(NestedConstraintCondition.class, "nested")
						.registerSubtype(ValueCondition.class, "value")
						.registerSubtype(EmptyCondition.class, "empty");

		// All three factories are registered on one Gson, so fields declared with a base type
		// inside another object, such as a SingleConstraint's identifier and condition, are also
		// resolved. A subtype left out of these lists can't be written or read.
		return new GsonBuilder().registerTypeAdapterFactory(constraintTypeAdapterFactory)
			.registerTypeAdapterFactory(identifierTypeAdapterFactory)
			.registerTypeAdapterFactory(conditionTypeAdapterFactory)
			.create();
	}


}
