/*
 * A route is held as a backwards linked list: the last state reaches earlier ones through
 * backState, and per-step values such as getDistance compare a state only with its predecessor.
 * Gson fills the fields from JSON, so field names are the JSON keys.
 */
package state;

import constraints.identifiers.Coordinates;

//One state of a route, linked back to the state before it. Read from the router's JSON
public class SimpleState {
	//Epoch milliseconds
	long time;
	Coordinates vertex;
	SimpleState backState;
	//Mode the state was reached with, e.g. "BUS", "WALK", "BICYCLE"
	String backMode;
	//Line of the vehicle the state was reached on, e.g. "U6"; absent on walking and cycling states
	String line;

	public long getTime() {
		return time;
	}

	public Coordinates getVertex() {
		return vertex;
	}

	public SimpleState getBackState() {
		return backState;
	}

	public String getBackMode() {
		return backMode;
	}

	public String getLine() {
		return line;
	}

	//Great-circle distance in metres from the back state's vertex to this one
	public double getDistance() {
		// The first state has no predecessor, so it adds no distance.
		if(backState == null) {
			return 0;
		}
		double lat1 = Math.toRadians(backState.vertex.getLat());
		double lat2 = Math.toRadians(vertex.getLat());
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(vertex.getLon() - backState.vertex.getLon());
		// Haversine: h is the squared sine of half the central angle, and twice the asin of its
		// root times the radius 6371000 in metres gives the arc; 0.01 degrees of latitude gives
		// about 1111.95 m.
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
