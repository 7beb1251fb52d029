/*
 * Builds routes as nested state JSON, serialises constraints with the controller's own Gson and
 * checks ConstraintController.fullfillsConstraints on the result. Routes come from next and ride;
 * fullfills round-trips every constraint through its type labels before evaluation, so each test
 * also exercises parsing. Main's sample constraints are reached by reflection.
 */
package constraints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import constraints.conditions.ConstraintCondition;
import constraints.conditions.NestedConstraintCondition;
import constraints.conditions.ValueCondition;
import constraints.conditions.ValueConditionType;
import constraints.identifiers.LineIdentifier;
import constraints.identifiers.NestedConstraintIdentifier;
import constraints.identifiers.TransportModeEnum;
import constraints.identifiers.TransportModeIdentifier;

import java.util.List;

import org.junit.jupiter.api.Test;

import state.SimpleState;

/**
 * HUNDREDTH follows from SimpleState.getDistance: 6371000 × 0.01 × π/180 ≈ 1111.95 m, and the
 * asserts allow 1 m slack.
 */
public class ConstraintControllerTest {
	// Inside the window of Main's samples, in epoch seconds
	static final long MATCH = 1555158000L;
	// 0.01 degrees of latitude, in metres
	static final double HUNDREDTH = 1111.95;

	//JSON of a state reached from back (null for the first state) at the given epoch seconds
	static String next(String back, long seconds, double lat, double lon, String mode, String line) {
		// The back chain is embedded as a nested object, so the string is the whole route ending
		// in this state; mode is dropped for a first state, and line is written only when given.
		return "{\"time\":" + seconds * 1000 + ",\"vertex\":{\"lon\":" + lon + ",\"lat\":" + lat + "}"
				+ (back == null ? "" : ",\"backState\":" + back + ",\"backMode\":\"" + mode + "\"")
				+ (line == null ? "" : ",\"line\":\"" + line + "\"") + "}";
	}

	//Walks 0.01 degrees north from 48.0, then goes on 0.01 degrees by mode, 600 s after the start
	static String ride(String mode, String line, long start) {
		// Three states: start at 48.0, a walk to 48.01 at start + 60, then the given mode to 48.02
		// at start + 660, so the last step lasts 600 s and covers about 1112 m.
		String walked = next(next(null, start, 48.0, 11.0, null, null), start + 60, 48.01, 11.0, "WALK", null);
		return next(walked, start + 660, 48.02, 11.0, mode, line);
	}

	static boolean fullfills(String route, Constraint... constraints) {
		// Serialising with buildGson writes the type labels and the controller parses them back,
		// so labels are exercised in every call.
		String json = ConstraintController.buildGson().toJson(new ConstraintWrapper(List.of(constraints)));
		return new ConstraintController(json).fullfillsConstraints(route);
	}

	static Constraint publicTransport(ValueConditionType type, double value, boolean minimum) {
		// Public transport covers BUS, TRAM and SUBWAY, which the routes below use.
		return new SingleConstraint(new TransportModeIdentifier(TransportModeEnum.PUBLIC_TRANSPORT), new ValueCondition(type, value, minimum));
	}

	@Test
	void sumCountsMatchingStatesOnly() {
		// A plain Gson is enough here because SimpleState holds no labelled types.
		SimpleState s = new Gson().fromJson(ride("BUS", null, MATCH), SimpleState.class);
		// Minimum 0 makes the condition irrelevant; only getSum is inspected.
		ValueSum sum = ((SingleConstraint) publicTransport(ValueConditionType.DISTANCE, 0, true)).getSum(s);
		// Only the bus step counts, about 1112 m and 600000 ms, while the walk step before it is
		// skipped.
		assertEquals(HUNDREDTH, sum.getDistance(), 1);
		assertEquals(600000, sum.getTime());
	}

	@Test
	void busRideAgainstMaximumDistance() {
		String bus = ride("BUS", null, MATCH);
		// About 1112 m lies under 2000 but over 100.
		assertTrue(fullfills(bus, publicTransport(ValueConditionType.DISTANCE, 2000.0, false)));
		assertFalse(fullfills(bus, publicTransport(ValueConditionType.DISTANCE, 100.0, false)));
		// Without a public transport step the sum is zero, so any maximum holds.
		assertTrue(fullfills(ride("WALK", null, MATCH), publicTransport(ValueConditionType.DISTANCE, 100.0, false)));
	}

	@Test
	void timeCondition() {
		String tram = ride("TRAM", null, MATCH);
		// Exactly 600000 ms passes as a maximum, while a minimum one higher fails.
		assertTrue(fullfills(tram, publicTransport(ValueConditionType.TIME, 600000, false)));
		assertFalse(fullfills(tram, publicTransport(ValueConditionType.TIME, 600001, true)));
	}

	@Test
	void minimumBikeDistance() {
		// Bike steps 48.01 to 48.025 give about 1668 m; the next route cycles only the last 0.005
		// degrees, about 556 m, and the test expects that to fail.
		String cycled = next(ride("BICYCLE", null, MATCH), MATCH + 900, 48.025, 11.0, "BICYCLE", null);
		assertTrue(fullfills(cycled, invokeMain("minBikeDistanceConstraint")));
		assertFalse(fullfills(next(ride("WALK", null, MATCH), MATCH + 900, 48.025, 11.0, "BICYCLE", null), invokeMain("minBikeDistanceConstraint")));
	}

	@Test
	void noU6DuringMatch() {
		Constraint noU6 = invokeMain("noU6DuringAllianzArenaMatch");
		// The U6 step lands at MATCH + 660, inside the window.
		assertFalse(fullfills(ride("SUBWAY", "U6", MATCH), noU6));
		// The window's last second still counts
		assertFalse(fullfills(ride("SUBWAY", "U6", 1555159771L - 660), noU6));
		// Subtracting 660 puts the U6 state itself on the given second, so one second past the
		// window the ride is allowed.
		assertTrue(fullfills(ride("SUBWAY", "U6", 1555159772L - 660), noU6));
		// Another line with the same mode does not match.
		assertTrue(fullfills(ride("SUBWAY", "U5", MATCH), noU6));
	}

	@Test
	void noBikeInTheRainArea() {
		Constraint rain = invokeMain("noBikeInTheRain");
		// The start state has no backMode, so only the second state can be a bike step, and its
		// vertex alone decides the location match.
		String start = next(null, MATCH, 48.20, 11.649, null, null);
		assertFalse(fullfills(next(start, MATCH + 600, 48.1351, 11.649, "BICYCLE", null), rain));
		// Same time and mode, but a vertex the test expects outside the area.
		assertTrue(fullfills(next(start, MATCH + 600, 48.1351, 11.70, "BICYCLE", null), rain));
		assertTrue(fullfills(next(start, MATCH + 600, 48.1351, 11.649, "WALK", null), rain));
		// The test expects a bike step 600 s before MATCH to fall outside the constraint's time.
		assertTrue(fullfills(next(start, MATCH - 600, 48.1351, 11.649, "BICYCLE", null), rain));
	}

	@Test
	void nestedAllOrAny() {
		String bus = ride("BUS", "100", MATCH);
		Constraint broken = publicTransport(ValueConditionType.DISTANCE, 100.0, false);
		Constraint kept = publicTransport(ValueConditionType.DISTANCE, 2000.0, false);
		assertFalse(fullfills(bus, new NestedConstraint(List.of(kept, broken), true)));
		assertTrue(fullfills(bus, new NestedConstraint(List.of(broken, kept), false)));
		assertFalse(fullfills(bus, new NestedConstraint(List.of(broken, broken), false)));
		// Several top-level constraints must all hold, like and.
		assertFalse(fullfills(bus, kept, broken));
		// With no constraints at all the route is fullfilled.
		assertTrue(fullfills(bus));

		// The bus step's 1112 m meets the 1000 minimum, but its 600000 ms breaks the 60000
		// maximum.
		List<ConstraintCondition> conditions = List.of(new ValueCondition(ValueConditionType.DISTANCE, 1000.0, true), new ValueCondition(ValueConditionType.TIME, 60000, false));
		TransportModeIdentifier publicTransport = new TransportModeIdentifier(TransportModeEnum.PUBLIC_TRANSPORT);
		assertFalse(fullfills(bus, new SingleConstraint(publicTransport, new NestedConstraintCondition(conditions, true))));
		assertTrue(fullfills(bus, new SingleConstraint(publicTransport, new NestedConstraintCondition(conditions, false))));

		// Either the line or the bike matches, so the bus line alone is enough
		NestedConstraintIdentifier lineOrBike = new NestedConstraintIdentifier(List.of(new LineIdentifier("100"), new TransportModeIdentifier(TransportModeEnum.BIKE)), false);
		assertFalse(fullfills(bus, new SingleConstraint(lineOrBike)));
		assertTrue(fullfills(ride("BUS", "200", MATCH), new SingleConstraint(lineOrBike)));
	}

	@Test
	void unregisteredLabelFailsParsing() {
		// The label is unknown to buildGson, so parsing fails inside the constructor.
		assertThrows(JsonParseException.class, () -> new ConstraintController("{\"constraints\":[{\"constraintType\":\"double\"}]}"));
	}

	//Main is in the default package, which a named package can only reach by reflection
	static Constraint invokeMain(String method) {
		try {
			// getMethod with invoke(null) needs a public static method without parameters.
			return (Constraint) Class.forName("Main").getMethod(method).invoke(null);
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
