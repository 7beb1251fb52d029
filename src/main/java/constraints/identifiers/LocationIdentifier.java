/*
 * Tests each state's own vertex for lying inside the polygon by even-odd ray casting; the polygon
 * is closed from the last corner back to the first.
 */
package constraints.identifiers;

import java.util.List;

import state.SimpleState;

//Matches states whose vertex lies inside the area with the given corners (in order)
public class LocationIdentifier extends ConstraintIdentifier {
	List<Coordinates> coordinates;

	public LocationIdentifier(List<Coordinates> coordinates) {
		this.coordinates = coordinates;
	}

	@Override
	public boolean matches(SimpleState s) {
		Coordinates p = s.getVertex();
		// Counts the edges crossed by a ray from p towards growing lon: odd means inside
		boolean inside = false;
		// j trails i by one and starts at the last corner, so the first pass checks the closing
		// edge.
		for(int i = 0, j = coordinates.size() - 1; i < coordinates.size(); j = i++) {
			Coordinates a = coordinates.get(i);
			Coordinates b = coordinates.get(j);
			// The edge must straddle p's latitude, which also keeps b.lat - a.lat non-zero before
			// the division; the second test finds where the edge crosses that latitude.
			if((a.lat > p.lat) != (b.lat > p.lat)
					&& p.lon < (b.lon - a.lon) * (p.lat - a.lat) / (b.lat - a.lat) + a.lon) {
				inside = !inside;
			}
		}
		return inside;
	}
}
