/*
 * Immutable value for one cell of a month grid: a date, whether it falls in the shown month, a
 * clip count and a today flag. Equality, hashing and the text form all use these four fields, so
 * two cells built from the same values compare equal and hash alike.
 */
package unnamed;

import java.time.LocalDate;

/**
 * Represents one cell in the monthly grid.
 */
public final class CalendarDay {
    public final LocalDate date;
    public final boolean inCurrentMonth;
    public final int clipCount;
    public final boolean isToday;

    public CalendarDay(LocalDate date, boolean inCurrentMonth, int clipCount, boolean isToday) {
        this.date = date;
        this.inCurrentMonth = inCurrentMonth;
        this.clipCount = clipCount;
        this.isToday = isToday;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        CalendarDay day = (CalendarDay) other;
        return date.equals(day.date) && inCurrentMonth == day.inCurrentMonth && clipCount == day.clipCount && isToday == day.isToday;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, adding Boolean hashes of 1231
        // for true and 1237 for false; e.g. date hash 1, false, 2 clips, true gives ((31 + 1237) *
        // 31 + 2) * 31 + 1231.
        int result = date.hashCode() * 31;
        result = (result + Boolean.hashCode(inCurrentMonth)) * 31;
        result = (result + clipCount) * 31;
        return Boolean.hashCode(isToday) + result;
    }

    @Override
    public final String toString() {
        return "CalendarDay(date=" + date + ", inCurrentMonth=" + inCurrentMonth + ", clipCount=" + clipCount + ", isToday=" + isToday + ")";
    }
}
