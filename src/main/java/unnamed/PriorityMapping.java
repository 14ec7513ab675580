/*
 * Two-way mapping between Priority constants and integer codes, filled once at class load: DEFAULT
 * 0, VERY_LOW 1, HIGHEST 2. fromValue reads the SparseArray and toValue reads the HashMap. Unknown
 * inputs are passed to failure helpers.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
	public static final SparseArray priorityByValue = new SparseArray();
	public static final HashMap valueByPriority = new HashMap();
	
	public static Priority fromValue(int value) {
	      Priority priority = (Priority)priorityByValue.get(value);
	      if (priority == null) {
	    	  String message = StringFormat.prefixed(value, "Unknown Priority for value ");
	    	  Preconditions4.failArgument(message);
	      }

	      return priority;
	}
	static {
	    valueByPriority.put(Priority.DEFAULT, 0);
	    valueByPriority.put(Priority.VERY_LOW, 1);
	    valueByPriority.put(Priority.HIGHEST, 2);
	    for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
	      // HashMap iteration order is not sorted, but SparseArray.append falls back to an ordered
	      // insert when a key arrives out of order.
	      priorityByValue.append((Integer)valueByPriority.get(priority), priority);
	    }

	}
	
	public static int toValue(Priority priority) {
		Integer value = (Integer)valueByPriority.get(priority);
		if (value == null) {
			ReportTaskCallback.failWith(priority, "PriorityMapping is missing known Priority value ");
			// 0 is returned only if failWith returns normally.
			return 0;
		} else {
			return value;
		}
	}
}
