/*
 * Selects states by their own timestamp against an inclusive window in seconds.
 */
package constraints.identifiers;

import state.SimpleState;

//Matches states within start and end (both included), given in epoch seconds
public class TimeIdentifier extends ConstraintIdentifier {
	long start;
	long end;

	public TimeIdentifier(long start, long end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public boolean matches(SimpleState s) {
		// The state's time is in epoch milliseconds
		long seconds = s.getTime() / 1000;
		// Integer division truncates, so a state at end seconds plus 999 ms still matches.
		return seconds >= start && seconds <= end;
	}
}
