/*
 * Plain point; Gson writes fields in declaration order, so JSON shows lon before lat, which
 * MainTest expects.
 */
package constraints.identifiers;

//A point in degrees. lon comes first, as in the state JSON, but the constructor takes lat first
public class Coordinates {
	double lon;
	double lat;

	public Coordinates(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}
}
