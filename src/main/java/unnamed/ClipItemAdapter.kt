/*
 * Binds clipboard clips into list rows built from item_clip. Each row shows either text or an
 * image preview, plus title, relative time, tags, pin and favourite markers. Long text clips get a
 * coloured "show more/less" label appended after the longest prefix that fits, found by a binary
 * search over StaticLayout line counts; results are cached per clip id, content hash, width and
 * text size. Selection, expansion and filter state live in this adapter. setFilter sends
 * FilterPayload.CHANGED only to rows whose match result flips, and the payload bind then toggles
 * just tvCopied. bindText needs a measured width, so before layout it binds plain text and retries
 * through a LayoutRetryListener.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.view.ThemedFavouriteLottieView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

/**
 * Collapsed rows show at most three lines; this is also the threshold above which text counts as
 * long and gets the toggle label.
 */
private const val DEFAULT_COLLAPSE_LINES = 3
/**
 * Line cap for an expanded row, so even expanded clips never grow past twelve lines.
 */
private const val EXPANDED_MAX_LINES = 12
/**
 * The toggle label is drawn at 86% of the content text size through a RelativeSizeSpan.
 */
private const val READ_MORE_TEXT_SIZE_PROPORTION = 0.86f

class ClipItemAdapter(
    val host: Callback3,
    val callbacks: ComposeFunction3,
    val itemCallbacks: ClipEventCallback,
    val listener: ItemListener?
) : ItemDelegate<Clip, ClipItemViewHolder>() {
    /**
     * Overwritten with the resolved colorPrimary every time a holder is created, and used as the
     * base colour of the highlight on new items.
     */
    var themeColor: Int = 0
    /**
     * Current filter values; matchesQuery compares them by exact equality against clip content or
     * image hash.
     */
    var filterText: String? = null
    var filterImageHash: String? = null
    var reorderEnabled: Boolean = false
    var collapseEnabled: Boolean = true
    var showTitle: Boolean = true
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    private val itemCalendar = Calendar.getInstance(Locale.getDefault())
    private val nowCalendar = Calendar.getInstance(Locale.getDefault())
    /**
     * A value of -1 means no row is pending. When a favourite clip binds at this position, its
     * animation plays once from the start and the field resets to -1.
     */
    var pendingFavouritePosition: Int = -1
    var selectionMode = SelectionMode.NORMAL
    /**
     * Keyed by clip id; bindItem looks up holder.itemId, which equals the clip id because
     * getItemId returns item.id.
     */
    val selectedItems: HashMap<Long, Clip> by lazy { HashMap<Long, Clip>() }
    /**
     * Ids of clips whose text shows up to EXPANDED_MAX_LINES; bindText removes ids whose text
     * turns out to fit in three lines.
     */
    val expandedIds: MutableSet<Long> by lazy { HashSet<Long>() }
    /**
     * Caches whether the text needs more than three lines. The key holds id, content hash, width
     * and text size, so a change in any of them forces a new measurement.
     */
    private val lineCountCache = BoundedCache<LineCountKey, Boolean>(256, 0.75f, true, 1)
    /**
     * Caches the prefix length cut before the toggle label, with -1 stored for empty text or when
     * nothing fits.
     */
    private val truncateCache = BoundedCache<TruncateKey, Int>(256, 0.75f, true, 0)
    override fun getItemId(item: Clip) = item.id
    override fun onBindViewHolder(holder: ClipItemViewHolder, item: Clip) =
        bindItem(holder, item)

    /**
     * Partial-bind path: when every payload is FilterPayload.CHANGED only the tvCopied visibility
     * is refreshed; any other payload, or none, triggers a full bindItem.
     */
    override fun onBindViewHolder(
        holder: ClipItemViewHolder,
        item: Clip,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val onlyFilterChanged = payloads.all { it == FilterPayload.CHANGED }
            if (onlyFilterChanged) {
                val binding = holder.binding
                binding.tvCopied.visibility = if (matchesQuery(item, filterText, filterImageHash)) View.VISIBLE else View.GONE
                return
            }
        }
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ClipItemViewHolder {
        val view = inflater.inflate(R.layout.item_clip, parent, false)
        // Every child view is required; the first missing one is reported after the loop
        var missingId = R.id.bin
        // The do/while(false) lets each failed lookup break straight out to the throw below, with
        // missingId already naming the view that was not found.
        do {
            if (ViewLookup.findChild(view, R.id.bin) as LottieAnimationView? == null) break
            missingId = R.id.content
            val content = ViewLookup.findChild(view, R.id.content) as TextView? ?: break
            missingId = R.id.copy
            val copy = ViewLookup.findChild(view, R.id.copy) as AppCompatImageView? ?: break
            missingId = R.id.done
            val done = ViewLookup.findChild(view, R.id.done) as LottieAnimationView? ?: break
            missingId = R.id.favourite
            val favourite = ViewLookup.findChild(view, R.id.favourite) as ThemedFavouriteLottieView? ?: break
            missingId = R.id.favourite_slot
            val favouriteSlot = ViewLookup.findChild(view, R.id.favourite_slot) as FrameLayout? ?: break
            missingId = R.id.image_preview
            val imagePreview = ViewLookup.findChild(view, R.id.image_preview) as ShapeableImageView? ?: break
            missingId = R.id.item_root
            val itemRoot = ViewLookup.findChild(view, R.id.item_root) as ConstraintLayout? ?: break
            missingId = R.id.meta_row
            val metaRow = ViewLookup.findChild(view, R.id.meta_row) as LinearLayout? ?: break
            missingId = R.id.pin
            val pin = ViewLookup.findChild(view, R.id.pin) as AppCompatImageView? ?: break
            missingId = R.id.pin_slot
            val pinSlot = ViewLookup.findChild(view, R.id.pin_slot) as FrameLayout? ?: break
            missingId = R.id.reorder
            val reorder = ViewLookup.findChild(view, R.id.reorder) as AppCompatImageView? ?: break
            missingId = R.id.time
            val time = ViewLookup.findChild(view, R.id.time) as TextView? ?: break
            missingId = R.id.title
            val title = ViewLookup.findChild(view, R.id.title) as TextView? ?: break
            missingId = R.id.tv_copied
            val tvCopied = ViewLookup.findChild(view, R.id.tv_copied) as AppCompatTextView? ?: break
            missingId = R.id.tvTag
            val tvTag = ViewLookup.findChild(view, R.id.tvTag) as AppCompatTextView? ?: break
            val root = view as ConstraintLayout
            val binding = ItemClipBinding(
                root, content, copy, done, favourite, favouriteSlot,
                imagePreview, itemRoot, metaRow, pin, pinSlot,
                reorder, time, title, tvCopied, tvTag
            )
            // themeColor is taken from the theme of the inflated view, so the most recently
            // created holder decides the colour used for new-item highlights.
            val theme = root.context.theme
            val value = TypedValue()
            theme.resolveAttribute(R.attr.colorPrimary, value, true)
            themeColor = value.data
            val context = root.context
            // Under the Halloween theme the copy button becomes a 48dp square with a 12dp end
            // margin and 10dp padding. For example, at density 2.75 that is 132px, 33px and 27px,
            // since toInt truncates 27.5.
            if (ThemeManager.currentTheme(context) == AppTheme.HALLOWEEN) {
                val density = root.resources.displayMetrics.density
                val param = copy.layoutParams as ViewGroup.MarginLayoutParams
                val size = (48f * density).toInt()
                param.width = size
                param.height = size
                param.marginEnd = (12f * density).toInt()
                copy.layoutParams = param
                val padding = (10f * density).toInt()
                copy.setPadding(padding, padding, padding, padding)
                copy.setBackgroundResource(R.drawable.bg_halloween_copy)
            }
            return ClipItemViewHolder(this, binding)
        } while (false)
        // Reached only through a break; getResourceName turns the id into a readable resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Fully rebinds a recycled row. Every view's state is reset or set on each path so that
     * nothing from a previous clip leaks through.
     */
    fun bindItem(
        holder: ClipItemViewHolder,
        item: Clip
    ) {
        val binding = holder.binding
        val root = binding.root
        val tag = binding.tvTag
        val meta = binding.metaRow
        val preview = binding.imagePreview
        val title = binding.title
        val itemRoot = binding.itemRoot
        val favIcon = binding.favourite
        val content = binding.content
        val ctx = root.context
        val copy = binding.copy
        // A recycled holder may still be mid-animation from a copy tap, so the animation is
        // cancelled and scale and rotation are restored first.
        copy.animate().cancel()
        copy.scaleX = 1f
        copy.scaleY = 1f
        copy.rotation = 0f
        copy.contentDescription =
            if (isSelectionMode()) null
            else ctx.getString(R.string.copy)
        // Title and content both use 16sp multiplied by the configured scale; for example, a scale
        // of 1.25 gives 20sp.
        val clock = ScaleConfigReader.read(ctx)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * clock.scale)
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * clock.scale)
        // In selection mode the copy icon becomes a check mark with a highlight background for
        // selected rows, and is blank on surface colour for the others.
        if (isSelectionMode()) {
            if (selectedItems.containsKey(holder.itemId)) {
                copy.setImageResource(R.drawable.ic_check_circle_fill)
                val highlightValue = TypedValue()
                ctx.theme.resolveAttribute(R.attr.multipleSelectionItemBackground, highlightValue, true)
                itemRoot.setBackgroundColor(highlightValue.data)
            } else {
                copy.setImageDrawable(null)
                val surfaceValue = TypedValue()
                ctx.theme.resolveAttribute(R.attr.colorSurface, surfaceValue, true)
                itemRoot.setBackgroundColor(surfaceValue.data)
            }
        } else {
            copy.setImageResource(
                when (ThemeManager.currentTheme(ctx)) {
                    AppTheme.HALLOWEEN -> R.mipmap.ic_pumpkin
                    else -> R.drawable.ic_content_copy
                }
            )
            val surfaceValue = TypedValue()
            ctx.theme.resolveAttribute(R.attr.colorSurface, surfaceValue, true)
            itemRoot.setBackgroundColor(surfaceValue.data)
        }

        binding.reorder.visibility =
            if (reorderEnabled && !isSelectionMode()) View.VISIBLE else View.GONE
        // Rows are never treated as expanded in selection mode or when collapsing is disabled.
        val isExpanded = collapseEnabled && !isSelectionMode() && expandedIds.contains(item.id)
        // Image clips fall back to contentHash when imageHash is empty; text clips get an empty
        // hash, so hasImage is false for them.
        val imageHash = if (item.isImage) {
            item.imageHash.ifEmpty { item.contentHash }
        } else {
            ""
        }
        val hasImage = imageHash.isNotEmpty()
        if (item.isImage) {
            preview.visibility = if (hasImage) View.VISIBLE else View.GONE
            if (hasImage) {
                // The preview is loaded from the backup file named by the hash through the image
                // loader, asynchronously into the view.
                val file = BackupDirectory(ctx).fileFor(imageHash)
                preview.context.imageLoader().enqueue(
                    ImageRequestBuilder(preview.context).data(file).into(preview).build()
                )
            } else {
                preview.setImageDrawable(null)
            }
            content.text = null
            content.visibility = View.GONE
        } else {
            preview.visibility = View.GONE
            preview.setImageDrawable(null)
            content.visibility = View.VISIBLE
        }
        if (!item.isImage) {
            // Initial line cap; bindText may override it once it knows whether the text is long.
            content.maxLines = if (isExpanded) EXPANDED_MAX_LINES else DEFAULT_COLLAPSE_LINES
            content.ellipsize = TextUtils.TruncateAt.END
            // A fresh movement method is built on each bind, so its click listeners refer to this
            // holder and this clip.
            val linkMovement = LongPressLinkMovement(
                ClipTextClickListener(this, holder, item),
                SpanClickListener(
                    this, holder, item
                )
            )
            val text =
                if (item.content.startsWith("http://", true) ||
                    item.content.startsWith("https://", true)
                ) {
                    SpannableString(item.content).apply {
                        val regex = "https?://\\S+".toRegex()
                        val matches = regex.findAll(item.content)
                        matches.forEach { match ->
                            val start = match.range.first
                            val end = match.range.last + 1
                            setSpan(
                                URLSpan(match.value),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                else item.content
            bindText(holder, item, text, linkMovement)
        }
        // The title appears only when titles are enabled and the clip has a non-empty title.
        val titleVisible = showTitle && item.title.isNotEmpty()
        if (titleVisible) {
            title.text = item.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        val showTime = ClipSettings.isClipTimeVisible()
        val isPriority = item.priority == 1
        val isFavourite = item.favourite
        val tagText = TagFormatter.join(item.tags)
        val tagVisible = tagText.isNotEmpty()
        // The meta row is hidden only when time, pin, favourite and tags are all absent.
        val metaVisible = showTime || isPriority || isFavourite || tagVisible
        meta.visibility = if (metaVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val time = binding.time
        if (showTime) {
            time.visibility = View.VISIBLE
            bindTime(holder, item)
        } else {
            time.visibility = View.GONE
        }
        binding.pinSlot.visibility = if (isPriority) View.VISIBLE else View.GONE
        binding.pin.visibility = if (isPriority) View.VISIBLE else View.GONE
        binding.favouriteSlot.visibility = if (isFavourite) View.VISIBLE else View.GONE
        favIcon.visibility = if (isFavourite) View.VISIBLE else View.GONE
        if (isFavourite) {
            // Only the row matching pendingFavouritePosition replays the favourite animation from
            // progress 0. Other favourites jump to the final frame unless an animation is already
            // running.
            if (holder.bindingPosition() == pendingFavouritePosition) {
                pendingFavouritePosition = -1
                if (!favIcon.isAnimating) {
                    favIcon.progress = 0f
                    favIcon.playAnimation()
                }
            } else {
                if (!favIcon.isAnimating) {
                    favIcon.progress = 1f
                }
            }
        }
        tag.text = tagText
        // The tag view also stays visible when the time is shown, even if the tag text is empty.
        tag.visibility = if (tagVisible || showTime) View.VISIBLE else View.GONE
        val contentParam = content.layoutParams as ConstraintLayout.LayoutParams
        // Content sits below the image preview, below the title when a title or meta row is shown,
        // or otherwise centred vertically in the parent.
        contentParam.apply {
            if (hasImage) {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topToBottom = R.id.image_preview
                verticalBias = 0.5f
            } else if (titleVisible || metaVisible) {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topToBottom = R.id.title
                verticalBias = 0.5f
            } else {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                verticalBias = 0.5f
            }
        }
        content.layoutParams = contentParam
        val metaParam = meta.layoutParams as ConstraintLayout.LayoutParams
        metaParam.apply {
            // The meta row follows the image preview for image clips and the content text for
            // everything else.
            topToBottom = if (hasImage) R.id.image_preview else R.id.content
        }
        meta.layoutParams = metaParam
        binding.tvCopied.visibility =
            if (matchesQuery(item, filterText, filterImageHash)) View.VISIBLE else View.GONE
        // Clips at most 5000 ms old flash in the theme colour. The animator goes 0 → 0.5 → 0 over
        // 1500 ms, and alpha is progress × 0.4 × 255, so it peaks at 51 and finishes at alpha 0.
        val isNew = System.currentTimeMillis() - item.timestamp <= 5.seconds.inWholeMilliseconds
        if (isNew) {
            val currentThemeColor = themeColor
            val animator = ValueAnimator.ofFloat(0f, 0.5f, 0f).apply {
                addUpdateListener { anim ->
                    val progress = anim.animatedValue as Float
                    val alpha = (progress * 0.4f * 255).toInt()
                    // Keeps the RGB of themeColor and puts the computed alpha into the top byte.
                    val color = (currentThemeColor and 0x00FFFFFF) or (alpha shl 24)
                    itemRoot.setBackgroundColor(color)
                }
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
            }
            animator.start()
        }
    }

    /**
     * Sets the content text, adding the expand or collapse label only when the text would exceed
     * three lines at the current width.
     */
    fun bindText(
        holder: ClipItemViewHolder,
        item: Clip,
        text: CharSequence,
        span: LongPressLinkMovement
    ) {
        val binding = holder.binding
        val view = binding.content
        view.movementMethod = span
        // Without a toggle (selection mode or collapsing off), text is simply capped at three
        // lines with an end ellipsis.
        if (isSelectionMode() || !collapseEnabled) {
            view.maxLines = DEFAULT_COLLAPSE_LINES
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = text
            return
        }
        // Width is zero before the first layout, so no measurement is possible yet.
        val availableWidth = view.width - view.paddingLeft - view.paddingRight
        if (availableWidth <= 0) {
            view.maxLines = if (expandedIds.contains(item.id)) EXPANDED_MAX_LINES else DEFAULT_COLLAPSE_LINES
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = text
            if (view.isLaidOut && !view.isLayoutRequested) {
                val position = holder.bindingPosition()
                val current = requireAdapter().items.getOrNull(position) as? Clip
                // Retry on the next layout change only if the holder is still at a valid position
                // and still shows the same clip id.
                if (position != -1 && current != null && current.id == item.id) {
                    view.addOnLayoutChangeListener(LayoutRetryListener(holder, this, item, text, span))
                }
            } else {
                // The view is not laid out or has a layout pending, so retry after the next layout
                // pass unconditionally.
                view.addOnLayoutChangeListener(LayoutRetryListener(holder, this, item, text, span))
            }
            return
        }
        val lineKey = LineCountKey(item.id, item.contentHash, availableWidth, view.textSize)
        // The StaticLayout is built with the view's own paint, line spacing and font padding, so
        // its line count matches what the TextView would produce.
        val hasLongText = lineCountCache.getOrPut(lineKey) {
            text.isNotEmpty() &&
                StaticLayout(
                    text, view.paint, availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier,
                    view.lineSpacingExtra, view.includeFontPadding
                ).lineCount > DEFAULT_COLLAPSE_LINES
        }
        // Short text never needs a toggle, so any stale expanded flag for this id is cleared.
        if (!hasLongText) {
            expandedIds.remove(item.id)
            view.maxLines = DEFAULT_COLLAPSE_LINES
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = text
            return
        }
        val isExpanded = expandedIds.contains(item.id)
        val actionText = binding.root.context.getString(
            if (isExpanded) R.string.label_show_less else R.string.label_show_more
        )
        val targetLines = if (isExpanded) EXPANDED_MAX_LINES else DEFAULT_COLLAPSE_LINES
        val truncateKey = TruncateKey(
            item.id,
            item.contentHash,
            availableWidth,
            view.textSize,
            targetLines,
            isExpanded,
            actionText
        )
        // Longest prefix that still fits in targetLines together with the action label
        val cutIndex = truncateCache.getOrPut(truncateKey) {
            // A stored -1 makes the display fall back to the plain text without a label.
            if (text.isEmpty()) {
                return@getOrPut -1
            }
            // The label is preceded by a space, and that space counts towards the measured width.
            val suffix = " $actionText"
            // Trailing whitespace is ignored, so "abc   " measures as length 3.
            val fullLength = skipTrailingSpaces(text.length, text)
            fun candidateLayout(index: Int): StaticLayout {
                val end = skipTrailingSpaces(index, text)
                val candidate = SpannableStringBuilder()
                candidate.append(text.subSequence(0, end))
                candidate.append(suffix)
                return StaticLayout(
                    candidate, view.paint, availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier,
                    view.lineSpacingExtra, view.includeFontPadding
                )
            }
            // If the whole text plus the label fits, no cut is needed.
            if (candidateLayout(fullLength).lineCount <= targetLines)
                return@getOrPut fullLength
            // Binary search over prefix lengths 0..fullLength, keeping the longest one whose
            // layout fits in targetLines. For example, with fullLength 100, mid 50 fits so low
            // becomes 51, then mid 75 fails so high becomes 74, and so on. If even the bare label
            // overflows, best stays -1.
            var low = 0
            var high = fullLength
            var best = -1
            while (low <= high) {
                // An unsigned shift halves the sum without producing a negative value.
                val mid = (low + high) ushr 1
                if (candidateLayout(mid).lineCount <= targetLines) {
                    best = skipTrailingSpaces(mid, text)
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }
            best
        }
        view.maxLines = targetLines
        view.ellipsize = TextUtils.TruncateAt.END
        val colorPrimary = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.colorPrimary, colorPrimary, true)
        val primaryColor = colorPrimary.data
        // Lightens the primary colour towards white by 28% per channel: channel + (255 − channel)
        // × 0.28. For example, red 100 becomes 100 + 43 = 143.
        val whiteRatio = 0.28f.coerceIn(0f, 1f)
        val red = primaryColor shr 16 and 0xff
        val green = primaryColor shr 8 and 0xff
        val blue = primaryColor and 0xff
        val readMoreColor = Color.argb(
            255,
            red + ((255 - red) * whiteRatio).toInt(),
            green + ((255 - green) * whiteRatio).toInt(),
            blue + ((255 - blue) * whiteRatio).toInt()
        )
        val actionClick = ExpandToggle(this, item, holder)
        // The truncated text with the label is used only when a valid cut exists; otherwise the
        // original text is shown as is.
        val display =
            if (cutIndex >= 0 && text.isNotEmpty()) {
                val suffix = " $actionText"
                SpannableStringBuilder().apply {
                    append(text.subSequence(0, skipTrailingSpaces(cutIndex, text)))
                    append(suffix)
                    // The click and size spans cover only the label itself, not its leading space.
                    val start = length - actionText.length
                    setSpan(
                        ColoredClickSpan(readMoreColor, actionClick),
                        start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(READ_MORE_TEXT_SIZE_PROPORTION),
                        start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else text
        // SPANNABLE lets the spans stay active for the link movement method.
        view.setText(display, TextView.BufferType.SPANNABLE)
    }

    /**
     * Formats the age of the clip. Under a week it uses relative strings; older clips use the
     * configured format within the current year and yyyy/MM/dd HH:mm otherwise.
     */
    fun bindTime(holder: ClipItemViewHolder, item: Clip) {
        val now = System.currentTimeMillis()
        nowCalendar.timeInMillis = now
        val binding = holder.binding
        val tv = binding.time
        val context = binding.root.context
        val itemCal = itemCalendar
        val time = item.timestamp
        // Age is measured in whole seconds. For example, 7200 s gives 120 minutes and 2 hours, so
        // "hours ago" shows 2, while 90000 s gives 25 hours and so 1 day. A future timestamp
        // yields a negative diff and shows "just now".
        val diff = ((System.currentTimeMillis() - time) / 1000).toInt()
        val minutes = diff / 60
        val hours = minutes / 60
        val days = hours / 24

        val text = when {
            diff < 60 -> context.getString(R.string.time_just_now)
            minutes < 60 -> context.getString(R.string.time_minutes_ago, minutes)
            hours < 24 -> context.getString(R.string.time_hours_ago, hours)
            days < 7 -> context.getString(R.string.time_days_ago, days)
            else -> {
                // The shared calendars are reused across binds; only the year fields are compared.
                itemCalendar.timeInMillis = time
                if (
                    itemCal.get(Calendar.YEAR) ==
                    nowCalendar.get(Calendar.YEAR)
                ) {
                    ClipSettings.clipTimeFormat.format(time)
                } else {
                    dateFormat.format(time)
                }
            }
        }
        tv.text = text
    }

    /**
     * Returns a new map, so later selection changes do not show up in the caller's copy.
     */
    fun getSelectedItemsCopy(): Map<Long, Clip> =
        selectedItems.toMap()

    fun isSelectionMode() =
        selectionMode == SelectionMode.SELECTION

    /**
     * The null payload forces a full bindItem, which redraws the check mark and highlight.
     */
    fun addSelection(position: Int, item: Clip) {
        val id = item.id
        selectedItems[id] = item
        requireAdapter().notifyItemRangeChanged(position, 1, null)
    }

    /**
     * Does nothing if the filter is unchanged; otherwise only rows whose match result flips are
     * notified with FilterPayload.CHANGED.
     */
    fun setFilter(text: String?, hash: String?) {
        if (filterText == text && filterImageHash == hash) return
        val prevText = filterText
        val prevHash = filterImageHash
        filterText = text
        filterImageHash = hash
        for ((index, item) in requireAdapter().items.withIndex()) {
            if (item is Clip) {
                val wasMatch = matchesQuery(item, prevText, prevHash)
                val isMatch = matchesQuery(item, text, hash)
                if (wasMatch != isMatch) requireAdapter().notifyItemRangeChanged(
                    index,
                    1,
                    FilterPayload.CHANGED
                )
            }
        }
    }
    /**
     * Sets the filter to match this clip: text clips by content, image clips by imageHash or, if
     * that is empty, contentHash.
     */
    fun applyFilterFor(item: Clip) {
        val text = if (item.isImage) null else item.content
        val hash = if (item.isImage) {
            item.imageHash.ifEmpty { item.contentHash }
        } else {
            null
        }
        setFilter(text, hash)
    }
    companion object {
        @JvmStatic
        fun skipTrailingSpaces(limit: Int, text: CharSequence): Int {
            var index = limit
            while (index > 0 && text[index - 1].isWhitespace()) {
                index--
            }
            return index
        }

        // Images compare by hash, text clips by their content
        @JvmStatic
        fun matchesQuery(
            item: Clip,
            text: String?,
            hash: String?
        ): Boolean {
            // An empty hash or empty content never matches, and a null filter value never equals a
            // non-empty string, so it never matches either.
            if (item.isImage) {
                val hashValue = item.imageHash.ifEmpty { item.contentHash }
                if (hashValue.isEmpty() || hashValue != hash) {
                    return false
                }
            } else {
                if (item.content.isEmpty() || item.content != text)
                    return false
            }
            return true
        }
    }
}
