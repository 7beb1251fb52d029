/*
 * Maps each group to the backMode strings it covers; WALK and any unlisted mode belong to no
 * group.
 */
package constraints.identifiers;

import java.util.Arrays;
import java.util.List;

//Groups the modes a state can be reached with (its backMode)
public enum TransportModeEnum {
	PUBLIC_TRANSPORT("BUS", "TRAM", "SUBWAY", "RAIL", "FERRY", "CABLE_CAR", "GONDOLA", "FUNICULAR"),
	BIKE("BICYCLE");

	private final List<String> modes;

	TransportModeEnum(String... modes) {
		// Arrays.asList gives a fixed-size view, and contains compares strings exactly, so a null
		// mode is never found.
		this.modes = Arrays.asList(modes);
	}

	public boolean contains(String mode) {
		return modes.contains(mode);
	}
}
