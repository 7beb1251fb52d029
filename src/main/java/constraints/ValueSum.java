/*
 * Both totals start at zero, and the package-private fields leave the adding to code in this
 * package.
 */
package constraints;

//Distance (metres) and time (milliseconds) summed over the states that match an identifier
public class ValueSum {
	double distance = 0;
	long time = 0;

	public double getDistance() {
		return distance;
	}

	public long getTime() {
		return time;
	}
}
