package unnamed

/** A calendar day cell's click (ClickDispatcher case 0): the action it runs with the cell's day. */
class DayClickCallback(@JvmField val action: (CalendarDay) -> Unit)
