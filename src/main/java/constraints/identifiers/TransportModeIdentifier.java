/*
 * Matches by the mode a state was reached with, so a state without backMode, such as a route's
 * first state, never matches.
 */
package constraints.identifiers;

import state.SimpleState;

//Matches states reached with one of the modes of the transport mode
public class TransportModeIdentifier extends ConstraintIdentifier {
	TransportModeEnum transportMode;

	public TransportModeIdentifier(TransportModeEnum transportMode) {
		this.transportMode = transportMode;
	}

	@Override
	public boolean matches(SimpleState s) {
		return transportMode.contains(s.getBackMode());
	}
}
