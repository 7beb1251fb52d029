/*
 * Selector read by ValueCondition, where a null type falls back to distance.
 */
package constraints.conditions;

//Which summed value a ValueCondition checks: distance in metres or time in milliseconds
public enum ValueConditionType {
	DISTANCE,
	TIME
}
