/*
 * Wraps one time-period string in a data class with value equality.
 */
package unnamed

data class ClipDateGroup(val timePeriod: String)
