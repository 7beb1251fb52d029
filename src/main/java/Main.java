/*
 * Builds sample constraints and route states in code, turns them into JSON and parses them back,
 * printing the results so the format can be checked by eye. Constraint JSON always goes through
 * ConstraintController.buildGson, because constraints, identifiers and conditions are abstract
 * types whose concrete class must be written into and read from the JSON. States use a default
 * Gson instance instead. Each test method stands alone and shares no state with the others.
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import constraints.Constraint;
import constraints.ConstraintController;
import constraints.ConstraintWrapper;
import constraints.NestedConstraint;
import constraints.SingleConstraint;
import constraints.conditions.ConstraintCondition;
import constraints.conditions.EmptyCondition;
import constraints.conditions.ValueCondition;
import constraints.conditions.ValueConditionType;
import constraints.identifiers.ConstraintIdentifier;
import constraints.identifiers.Coordinates;
import constraints.identifiers.LineIdentifier;
import constraints.identifiers.LocationIdentifier;
import constraints.identifiers.NestedConstraintIdentifier;
import constraints.identifiers.TimeIdentifier;
import constraints.identifiers.TransportModeEnum;
import constraints.identifiers.TransportModeIdentifier;

import java.util.ArrayList;
import java.util.List;

import state.SimpleState;

public class Main {

	/**
	 * Only testConstraintWrapper runs; the other test methods are reached only by editing this
	 * call.
	 */
	public static void main(String[] args) {


		testConstraintWrapper();
	}


	public static void getConstraintForTesting() {
		// Identifies public transport; the condition below limits the distance covered by it.
		ConstraintIdentifier publicTransportIdentifier =  new TransportModeIdentifier(TransportModeEnum.PUBLIC_TRANSPORT);
		// The flag false makes 2000.0 a maximum. minBikeDistanceConstraint passes true to make its
		// value a minimum, and the flag is written to JSON as "minimum".
		ConstraintCondition condition = new ValueCondition(ValueConditionType.DISTANCE, 2000.0, false);
		Constraint constraint = new SingleConstraint(publicTransportIdentifier, condition);

		ConstraintWrapper wrapper = new ConstraintWrapper(constraint);

		// The plain Gson constructor would write these objects without the "constraintType",
		// "identifierType" and "conditionType" keys, and the output could not be parsed back into
		// the right subclasses.
		Gson gson = ConstraintController.buildGson();
		System.out.println(gson.toJson(wrapper));
	}

	public static void testConstraintWrapper() {
		// This is the text that getConstraintForTesting prints. The discriminator values "single",
		// "mode" and "value" select SingleConstraint, TransportModeIdentifier and ValueCondition
		// through the registrations in buildGson.
		String maxPublicTransportDistance = "{\"constraints\":[{\"constraintType\":\"single\",\"identifier\":{\"identifierType\":\"mode\",\"transportMode\":\"PUBLIC_TRANSPORT\"},\"condition\":{\"conditionType\":\"value\",\"valueConditionType\":\"DISTANCE\",\"value\":2000.0,\"minimum\":false}}]}";

		Gson gson = ConstraintController.buildGson();

		// The wrapper's "constraints" array is read through the Constraint factory, which reads
		// "constraintType" before it builds each element.
		ConstraintWrapper publicTransportConstraint = gson.fromJson(maxPublicTransportDistance, ConstraintWrapper.class);
	}

	public static void testJsonToState() {
		// The route is a chain of nested states. The outermost object is the latest state, and
		// each "backState" holds the one before it, with "time" falling at each level. Each
		// "backMode" sits after its "backState", and the innermost state has neither key.
		String correct = "{"+
				"\"time\":1555500547000,"+
				"\"vertex\":{\"lon\":13.39645,\"lat\":52.51915},"+
				"\"backState\":{\"time\":1555500547000,\"vertex\":{\"lon\":13.39657354684568,\"lat\":52.51903019061381},\"backState\":{\"time\":1555500506000,\"vertex\":{\"lon\":13.396030000000001,\"lat\":52.5187443},\"backState\":{\"time\":1555500482000,\"vertex\":{\"lon\":13.396082300000002,\"lat\":52.518480200000006},\"backState\":{\"time\":1555500475000,\"vertex\":{\"lon\":13.396090200000002,\"lat\":52.5184457},\"backState\":{\"time\":1555500435000,\"vertex\":{\"lon\":13.395313000000002,\"lat\":52.5183897},\"backState\":{\"time\":1555500425000,\"vertex\":{\"lon\":13.3951437,\"lat\":52.518376200000006},\"backState\":{\"time\":1555500405000,\"vertex\":{\"lon\":13.3948338,\"lat\":52.518358000000006},\"backState\":{\"time\":1555500328000,\"vertex\":{\"lon\":13.394979300000001,\"lat\":52.51746120000001},\"backState\":{\"time\":1555500313000,\"vertex\":{\"lon\":13.3950074,\"lat\":52.5173374},\"backState\":{\"time\":1555500301000,\"vertex\":{\"lon\":13.394773940291456,\"lat\":52.517321858179905},\"backState\":{\"time\":1555500300000,\"vertex\":{\"lon\":13.394766,\"lat\":52.517367},\"backState\":{\"time\":1555500300000,\"vertex\":{\"lon\":13.394766,\"lat\":52.517367},\"backState\":{\"time\":1555500300000,\"vertex\":{\"lon\":13.394766,\"lat\":52.517367},\"backState\":{\"time\":1555500180000,\"vertex\":{\"lon\":13.388876,\"lat\":52.516996},\"backState\":{\"time\":1555500180000,\"vertex\":{\"lon\":13.388876,\"lat\":52.516996},\"backState\":{\"time\":1555500000000,\"vertex\":{\"lon\":13.38183,\"lat\":52.514508},\"backState\":{\"time\":1555500000000,\"vertex\":{\"lon\":13.38183,\"lat\":52.514508},\"backState\":{\"time\":1555499940000,\"vertex\":{\"lon\":13.383798,\"lat\":52.511519},\"backState\":{\"time\":1555499940000,\"vertex\":{\"lon\":13.383798,\"lat\":52.511519},\"backState\":{\"time\":1555499760000,\"vertex\":{\"lon\":13.378288,\"lat\":52.509607},\"backState\":{\"time\":1555499298000,\"vertex\":{\"lon\":13.378288,\"lat\":52.509607},\"backState\":{\"time\":1555499298000,\"vertex\":{\"lon\":13.378288,\"lat\":52.509607},\"backState\":{\"time\":1555499297000,\"vertex\":{\"lon\":13.378285833089258,\"lat\":52.50962178279217},\"backState\":{\"time\":1555499279000,\"vertex\":{\"lon\":13.377963600000001,\"lat\":52.5096026},\"backState\":{\"time\":1555499251000,\"vertex\":{\"lon\":13.377426900000001,\"lat\":52.509600500000005},\"backState\":{\"time\":1555499224000,\"vertex\":{\"lon\":13.376929800000001,\"lat\":52.5095983},\"backState\":{\"time\":1555499212000,\"vertex\":{\"lon\":13.376790000000002,\"lat\":52.5095995},\"backState\":{\"time\":1555499201000,\"vertex\":{\"lon\":13.3767695,\"lat\":52.509719700000005},\"backState\":{\"time\":1555499164000,\"vertex\":{\"lon\":13.376705000000001,\"lat\":52.5101007},\"backState\":{\"time\":1555499155000,\"vertex\":{\"lon\":13.376559700000001,\"lat\":52.5100977},\"backState\":{\"time\":1555499147000,\"vertex\":{\"lon\":13.3764216,\"lat\":52.510088100000004},\"backState\":{\"time\":1555499118000,\"vertex\":{\"lon\":13.3758847,\"lat\":52.5100508},\"backState\":{\"time\":1555499080000,\"vertex\":{\"lon\":13.375218700000001,\"lat\":52.510021300000005},\"backState\":{\"time\":1555499005000,\"vertex\":{\"lon\":13.3743586,\"lat\":52.510742300000004},\"backState\":{\"time\":1555498987000,\"vertex\":{\"lon\":13.374168200000002,\"lat\":52.510901600000004},\"backState\":{\"time\":1555498941000,\"vertex\":{\"lon\":13.373348400000001,\"lat\":52.511029},\"backState\":{\"time\":1555498920000,\"vertex\":{\"lon\":13.373177752950578,\"lat\":52.51123907469644},\"backState\":{\"time\":1555498920000,\"vertex\":{\"lon\":13.37311,\"lat\":52.51121}}},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"BUS\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"LEG_SWITCH\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"},\"backMode\":\"WALK\"}";
		// No runtime type adapters are registered here. ConstraintController.fullfillsConstraints
		// also parses states with a default Gson.
		Gson gson = new GsonBuilder().create();
		SimpleState state1 = gson.fromJson(correct, SimpleState.class);
		// This serializes the parsed state again so the output can be compared with the input
		// below.
		String s = gson.toJson(state1);
		SimpleState state2 = gson.fromJson(s,SimpleState.class);

		System.out.println(correct);
		System.out.println("#####################");
		System.out.println(s);
		System.out.println("#####################");
		// The comparison is on the text, so it is true only if serializing again gives exactly the
		// key order and number formatting of the literal.
		System.out.println(correct.equals(s));
	}

	public static void testConstraintToJson() {
		Constraint bikeConstraint = minBikeDistanceConstraint();
		Constraint allianzArenaConstraint = noU6DuringAllianzArenaMatch();
		Constraint rainConstraint = noBikeInTheRain();

		List<Constraint> constraints = new ArrayList<>();
		constraints.add(bikeConstraint);
		constraints.add(allianzArenaConstraint);
		constraints.add(rainConstraint);

		// The three constraints are combined into one nested constraint, which the wrapper then
		// holds as a single element.
		Constraint nestedConstraint = new NestedConstraint(constraints, true);

		Gson gson = ConstraintController.buildGson();

		System.out.println("####Minimum biking distance 1km####");
		System.out.println(gson.toJson(new ConstraintWrapper(bikeConstraint)));
		System.out.println("####Do not take U6 during Match in Allianz Arena####");
		System.out.println(gson.toJson(new ConstraintWrapper(allianzArenaConstraint)));
		System.out.println("####Do not bike in the rain####");
		System.out.println(gson.toJson(new ConstraintWrapper(rainConstraint)));
		System.out.println("####Combine all three constraints####");
		// The same nested wrapper is serialized again below. This print is for reading only.
		System.out.println(gson.toJson(new ConstraintWrapper(nestedConstraint)));

		String json=gson.toJson(new ConstraintWrapper(nestedConstraint));

		// Parsing and serializing again covers every subtype used above: "single" and "nested"
		// constraints, "mode", "line", "time", "location" and "nested" identifiers, and "value"
		// and "empty" conditions.
		ConstraintWrapper wrapper = gson.fromJson(json, ConstraintWrapper.class);
		String json2 = gson.toJson(wrapper);
		// This prints true when the round trip keeps the JSON text unchanged.
		System.out.println(json.equals(json2));
	}


	/**
	 * The flag true makes 1000.0 a lower bound on the distance covered by bike.
	 */
	public static Constraint minBikeDistanceConstraint() {
		ConstraintIdentifier identifier = new TransportModeIdentifier(TransportModeEnum.BIKE);
		ConstraintCondition condition = new ValueCondition(ValueConditionType.DISTANCE, 1000.0, true);

		return new SingleConstraint(identifier, condition);
	}

	public static Constraint noU6DuringAllianzArenaMatch() {
		List<ConstraintIdentifier> identifiers = new ArrayList<>();
		// The line is named by the string "U6" exactly as given here.
		identifiers.add(new LineIdentifier("U6"));
		identifiers.add(new TimeIdentifier(1555157771L, 1555159771L));

		// Both identifiers, line and time window, are wrapped into one nested identifier. The
		// boolean is passed through with them.
		ConstraintIdentifier identifier = new NestedConstraintIdentifier(identifiers, true);
		// With EmptyCondition the constraint carries no numeric limit, only its identifier.
		ConstraintCondition condition = new EmptyCondition();

		return new SingleConstraint(identifier, condition);
	}

	public static Constraint noBikeInTheRain() {
		List<ConstraintIdentifier> identifiers = new ArrayList<>();
		identifiers.add(new TransportModeIdentifier(TransportModeEnum.BIKE));
		// This uses the same pair of time values as noU6DuringAllianzArenaMatch.
		identifiers.add(new TimeIdentifier(1555157771L, 1555159771L));

		List<Coordinates> coordinates = new ArrayList<>();
		coordinates.add(new Coordinates(48.1351, 11.582));
		coordinates.add(new Coordinates(48.1451, 11.583));
		coordinates.add(new Coordinates(48.1251, 11.782));
		// The three coordinates go into one LocationIdentifier, which is added as the third
		// identifier of the list.
		identifiers.add(new LocationIdentifier(coordinates));

		ConstraintIdentifier identifier = new NestedConstraintIdentifier(identifiers, true);
		ConstraintCondition condition = new EmptyCondition();

		return new SingleConstraint(identifier, condition);
	}


}
