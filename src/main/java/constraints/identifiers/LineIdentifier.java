/*
 * Exact, case-sensitive match on the line of the state.
 */
package constraints.identifiers;

import state.SimpleState;

//Matches states reached on the given line, e.g. "U6"
public class LineIdentifier extends ConstraintIdentifier {
	String line;

	public LineIdentifier(String line) {
		this.line = line;
	}

	@Override
	public boolean matches(SimpleState s) {
		// Because equals is called on the identifier's own line, a state without a line simply
		// does not match.
		return line.equals(s.getLine());
	}
}
