/*
 * Loads clips for either a calendar month or a single day and emits everything from the resulting
 * flow into the given collector, as maps from string keys to clip lists. Both paths turn local
 * dates into epoch-millisecond bounds in the system time zone. They then query the clip table
 * through RoomFlow and wrap that source in a mapping step.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DateRangeLoader(private val holder: ClipRangeHolder, private val caseIndex: Int) {
    suspend fun load(collector: FlowCollector<Map<String, List<Clip>>>, arg: Any) {
        // caseIndex 0 expects a YearMonth and any other value expects a LocalDate; the wrong type
        // throws ClassCastException.
        if (caseIndex == 0) loadMonth(collector, arg as YearMonth)
        else loadDate(collector, arg as LocalDate)
    }

    private suspend fun loadMonth(collector: FlowCollector<Map<String, List<Clip>>>, month: YearMonth) {
        val firstDayOfWeek = holder.firstDayOfWeek
        val zoneId = ZoneId.systemDefault()
        // The range widens to whole weeks: with Monday first, June 2024 (starting Saturday) begins
        // on May 27, and its end, Sunday June 30, stays as is.
        val startDate = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val endDate = month.atEndOfMonth().with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)))

        val startMillis = startDate.atStartOfDay(zoneId).toInstant().toEpochMilli()
        // The end is midnight after endDate; the range stores end minus 1 and the query adds 1
        // back, giving a half-open range.
        val endMillis = endDate.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli()

        // The guard keeps endMillis minus 1 from overflowing when endMillis is Long.MIN_VALUE.
        val rangeCalculated = if (endMillis <= Long.MIN_VALUE) TimeRange.EMPTY else TimeRange(startMillis, endMillis - 1)

        val repositorySource = RoomFlow.create(
            holder.repository.db,
            false,
            arrayOf("clip"),
            ClipRangeQuery(0, rangeCalculated.start, rangeCalculated.end + 1)
        )
        collector.emitAll(MonthClipsCollector(repositorySource, month, holder, 0))
    }

    private suspend fun loadDate(collector: FlowCollector<Map<String, List<Clip>>>, date: LocalDate) {
        val zoneId = ZoneId.systemDefault()
        val startMillis = date.atStartOfDay(zoneId).toInstant().toEpochMilli()
        val endMillis = date.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli()
        
        val range = if (endMillis <= Long.MIN_VALUE) TimeRange.EMPTY else TimeRange(startMillis, endMillis - 1)

        val repositorySource = RoomFlow.create(
            holder.repository.db,
            false,
            arrayOf("clip"),
            ClipRangeQuery(1, range.start, range.end + 1)
        )
        collector.emitAll(TransformingFlow(ClipFlowStep(2, null, 0), MappedFlow(repositorySource, 1)))
    }
}
