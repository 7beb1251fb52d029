package constraints;

import java.util.ArrayList;
import java.util.List;

//Only used for json (de)-serialization
//Simple way to create a lists of constraints for the ConstraintController
public class ConstraintWrapper {
	/**
	 * The JSON key "constraints" comes from this field name.
	 */
	List<Constraint> constraints;

	public ConstraintWrapper(Constraint constraint) {
		List<Constraint> list = new ArrayList<>();
		list.add(constraint);

		this.constraints = list;
	}

	/**
	 * The caller's list is stored without copying, so later changes to it show up here.
	 */
	public ConstraintWrapper(List<Constraint> constraints) {
		this.constraints = constraints;
	}
}
