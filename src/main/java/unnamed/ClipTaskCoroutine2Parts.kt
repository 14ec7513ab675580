/*
 * Holds small helpers for date grouping, paged and filtered clip reads, clip observation and
 * new-clip entry points. weekRange computes a week's bounds on a copy of the given Calendar.
 * PageQuery and ClipQueries run SQL against the clip table and map the rows with ClipRows.readAll.
 * ClipObserver forwards each change to an optional second observer, and handleText and
 * NewClipContract feed new clips in from the main screen and the tag screens.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/** A span of days, from start (its first millisecond) to end (its last), as ClipTaskCoroutine2's date groups read it. */
class DateRange(@JvmField val start: Calendar, @JvmField val end: Calendar)

object ExceptionUtils {
    /** The week that holds the given day, from its first day (the locale's) to its last. */
    @JvmStatic
    fun weekRange(day: Calendar): DateRange {
        // Works on a clone, so the caller's Calendar keeps its value.
        val start = day.clone() as Calendar
        // Setting the weekday moves within the same week to the locale's first day, and the next
        // lines zero the time to midnight.
        start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val end = start.clone() as Calendar
        // Adding 7 days and then subtracting 1 ms gives the week's last millisecond. For example,
        // a week starting Monday 00:00 ends Sunday 23:59:59.999.
        end.add(Calendar.DAY_OF_MONTH, 7)
        end.add(Calendar.MILLISECOND, -1)
        return DateRange(start, end)
    }
}

/** The clips of one page (page from 1, size rows), newest first. */
class PageQuery(val page: Int, val size: Int) : (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> = ClipRows.readAll(
        db.query("SELECT * FROM clip ORDER BY timestamp DESC LIMIT ? OFFSET ?", arrayOf<Any?>(size, (page - 1) * size)))
}

/** The clips of a database whose text holds filter; the last load is kept in items. */
class ClipDataLoader(@JvmField val source: RoomDatabase, @JvmField val filter: String) {
    @JvmField var items: List<Clip> = emptyList()
}

object ClipQueries {
    @JvmStatic
    fun load(source: RoomDatabase, filter: String): List<Clip> = performBlocking(source, true, false) { db ->
        ClipRows.readAll(db.query("SELECT * FROM clip WHERE content LIKE ? ORDER BY timestamp DESC", arrayOf<Any?>("%$filter%")))
    }
}

/** An observer of clips on a LiveData source, with the job that feeds it and an optional extra observer. */
class ClipObserver(@JvmField val source: LiveData<Any?>, @JvmField val job: Job, @JvmField val dataObserver: Observer<Any?>?) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Without an extra observer the change goes nowhere.
        dataObserver?.onChanged(value)
    }
}

class ClipObserverHolder {
    @JvmField var observer: ClipObserver? = null
}

object ActivityUtils {
    /** Text handed to the main screen becomes a new clip; blank text makes none. */
    @JvmStatic
    fun handleText(activity: MainActivity, text: String) {
        // Blank text, including text that is all whitespace, returns before the view model is
        // fetched.
        if (text.isBlank()) return
        // The provider is scoped to the activity, so this is the same ClipViewModel instance the
        // activity's other users of the provider get.
        val viewModel = ViewModelProvider(activity)[ClipViewModel::class.java]
        // The insert runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch { viewModel.insertClip(text) }
    }
}

/** The tag screens' launcher (ClipTaskCoroutine2's cases 12 and 14): the clip screen, for a new clip; the result is its code. */
class NewClipContract : androidx.activity.result.contract.ActivityResultContract<Int, Int>() {
    override fun createIntent(context: android.content.Context, input: Int) =
        android.content.Intent(context, com.ralrofen.ship.clipboard.ui.activity.ClipActivity::class.java)

    /**
     * The result is only the raw result code; any returned data intent is dropped.
     */
    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = resultCode
}
