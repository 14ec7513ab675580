/*
 * Builds its UI in code: a header with two arrow buttons, a seven-column GridLayout and a vertical
 * list, all inside one ScrollView. showMonth works out the grid's date range, reads that range's
 * clips on the IO dispatcher and rebuilds every cell. A cell tap goes through ClickDispatcher and
 * DayClickCallback into pickDay, which queries just that day and rebuilds the list. month, days
 * and dayClips hold the state that the callbacks and the copy continuation read. Every load runs
 * on lifecycleScope, so it ends with the activity.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackupDirectory
import unnamed.BaseActivity
import unnamed.CalendarDay
import unnamed.ClickDispatcher
import unnamed.DayClickCallback
import unnamed.Clip
import unnamed.ClipCopyContinuation
import unnamed.ImageRequestBuilder
import unnamed.ImageShareHelper
import unnamed.ListBinding
import unnamed.imageLoader
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The clip calendar. Its screen is missing from the tree; this is the shortest one that its callers
 * imply (CalendarScreenFactory's month picker and day list, SwitchingLambda's case 6, ClipCopyContinuation's
 * copy): a month grid of CalendarDay cells, whole weeks, with each day's clip count; picking a day lists
 * that day's clips (an image clip as its image, as the list shows it); a tap opens a clip in ClipActivity, a
 * long press copies it.
 */
class CalendarActivity : BaseActivity() {
    /**
     * The arrow buttons step from this value, and showMonth sets it before its load starts.
     * Repeated taps therefore step one month each, even while a load is running.
     */
    var month: YearMonth = YearMonth.now()
    var days: List<CalendarDay> = emptyList()
    var dayClips: List<Clip> = emptyList()
    lateinit var monthTitle: TextView
    lateinit var grid: GridLayout
    lateinit var dayList: LinearLayout
    lateinit var binding: ListBinding
    // The copy (ClipCopyContinuation case 0) reaches the screen's view model and list adapter: here the screen itself.
    val viewModel = lazy { this }
    val itemAdapter = lazy { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.calendar_title)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        monthTitle = TextView(this).apply { gravity = Gravity.CENTER }
        header.addView(Button(this).apply { text = "<"; setOnClickListener { showMonth(month.minusMonths(1)) } })
        // Width 0 with weight 1 gives the title all the space between the two buttons; -2 is
        // WRAP_CONTENT.
        header.addView(monthTitle, LinearLayout.LayoutParams(0, -2, 1f))
        header.addView(Button(this).apply { text = ">"; setOnClickListener { showMonth(month.plusMonths(1)) } })
        grid = GridLayout(this).apply { columnCount = 7 }
        dayList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(header)
        root.addView(grid)
        root.addView(dayList)
        val scroll = ScrollView(this).apply { addView(root) }
        binding = ListBinding { scroll }
        setContentView(scroll)
        showMonth(month)
    }

    /**
     * Midnight at the start of the date in the device's zone, as epoch millis. Used as bounds from
     * one day's start to the next day's start.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun showMonth(shown: YearMonth) {
        month = shown
        // The locale decides the week's first day, which sets both the grid's range and its column
        // order.
        val firstDay = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Whole weeks: from the week's first day on or before the 1st to its last day on or after the month's end.
        val start = shown.atDay(1).with(TemporalAdjusters.previousOrSame(firstDay))
        // firstDay.minus(1) is the week's last day. With Monday first, a month whose 1st is a
        // Saturday starts five days earlier, and a month ending on a Sunday needs no extra days.
        val end = shown.atEndOfMonth().with(TemporalAdjusters.nextOrSame(firstDay.minus(1)))
        lifecycleScope.launch {
            val clips = withContext(Dispatchers.IO) {
                // The bound is midnight after end, so clips from all of the grid's last day are
                // included.
                AppDatabase.getInstance(this@CalendarActivity).clipDao().clipsBetween(millis(start), millis(end.plusDays(1)))
            }
            // Keyed by local date in the same zone as the bounds, so a clip near midnight counts
            // on the day the device shows.
            val counts = clips.groupingBy { Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate() }.eachCount()
            val today = LocalDate.now()
            // One CalendarDay per date from start to end inclusive. Both ends are week boundaries,
            // so the count is a multiple of seven and fills whole grid rows. Days outside the
            // month still carry their counts.
            days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
                .map { CalendarDay(it, YearMonth.from(it) == shown, counts[it] ?: 0, it == today) }.toList()
            monthTitle.text = shown.toString()
            grid.removeAllViews()
            for (day in days) {
                grid.addView(TextView(this@CalendarActivity).apply {
                    // The empty second line keeps every cell at two lines, with or without clips.
                    text = if (day.clipCount > 0) "${day.date.dayOfMonth}\n${day.clipCount}" else "${day.date.dayOfMonth}\n"
                    gravity = Gravity.CENTER
                    // Days from neighbouring months are dimmed to 40% but stay clickable.
                    alpha = if (day.inCurrentMonth) 1f else 0.4f
                    if (day.isToday) setBackgroundResource(R.color.app_primary)
                    // The dispatcher is given this cell's day, so a tap picks that date and not
                    // whatever days holds later.
                    setOnClickListener(ClickDispatcher(DayClickCallback(::pickDay), day, 0))
                }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
            }
        }
    }

    fun pickDay(day: CalendarDay) {
        lifecycleScope.launch {
            // dayClips is replaced only when the query returns. applyFilterFor relies on it lining
            // up with dayList's children by index.
            dayClips = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(this@CalendarActivity).clipDao().clipsBetween(millis(day.date), millis(day.date.plusDays(1)))
            }
            dayList.removeAllViews()
            for (clip in dayClips) {
                // Image clips get a picture row. Text clips show the title, or the content when
                // the title is empty, cut to two lines.
                val row = if (clip.isImage) imageRow(clip) else TextView(this@CalendarActivity).apply {
                    text = clip.title.ifEmpty { clip.content }
                    maxLines = 2
                }
                // Padding is in raw pixels, not dp.
                row.setPadding(32, 24, 32, 24)
                // The whole clip travels as the clip extra, so Clip has to be a type that putExtra
                // accepts.
                row.setOnClickListener { startActivity(Intent(this@CalendarActivity, ClipActivity::class.java).putExtra("clip", clip)) }
                // Returning true consumes the long press, so the tap listener does not also open
                // the clip.
                row.setOnLongClickListener { copy(clip); true }
                dayList.addView(row)
            }
        }
    }

    /** An image clip's row shows its image as the list's row does: the file of its hash (imageHash, else contentHash), 120dp high. */
    private fun imageRow(clip: Clip) = AppCompatImageView(this).apply {
        // -1 is MATCH_PARENT; the height is 120 dp converted to pixels.
        layoutParams = LinearLayout.LayoutParams(-1, (120 * resources.displayMetrics.density).toInt())
        scaleType = ImageView.ScaleType.CENTER_CROP
        val hash = clip.imageHash.ifEmpty { clip.contentHash }
        // With neither hash set there is no file to name, and the image view stays empty.
        if (hash.isNotEmpty()) {
            context.imageLoader().enqueue(ImageRequestBuilder(context).data(BackupDirectory(context).fileFor(hash)).into(this).build())
        }
    }

    fun copy(clip: Clip) {
        // run suspends, so it goes through lifecycleScope and is cancelled with the activity.
        lifecycleScope.launch { ClipCopyContinuation(clip, this@CalendarActivity, true).run() }
    }

    /** Readies the clips for the clipboard (an image's file); false when one can't be. */
    suspend fun copy(clips: List<Clip>) = ImageShareHelper(this).prepare(clips)

    /** Marks the listed rows that hold the copied clip's text. */
    fun applyFilterFor(item: Clip) = dayClips.forEachIndexed { i, clip -> dayList.getChildAt(i)?.isSelected = clip.content == item.content }
}
