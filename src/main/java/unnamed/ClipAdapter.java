/*
 * Builds and binds list rows for clips: createViewHolder inflates the row layout and checks each
 * required child view, and bindItem fills a row with its icon, background, text, title, relative
 * time, pin, favourite, tags and a brief highlight for very new clips. Clip text goes through
 * applyClipText, which measures it with StaticLayout at the view's inner width. When the text runs
 * past three lines, it cuts the text and appends a tappable show more or show less label. Two LRU
 * caches keep the overflow answer and the cut position, so later binds of the same clip at the
 * same width skip the measuring. Selection mode, the selected map and the set of expanded clip ids
 * are shared state read on every bind, and selection mode forces the collapsed form without a
 * label.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrofen.ship.clipboard.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClipAdapter extends ClipListAdapterBase {

    /**
     * Collapsed line count, and the only limit that overflow is measured against.
     */
    private static final int MAX_COLLAPSED_LINES = 3;
    /**
     * Line limit for a clip that overflowed and is in the expanded set.
     */
    private static final int MAX_EXPANDED_LINES = 12;

    public final ClipStore clipStore;
    /**
     * Starts as NORMAL; SELECTION switches rows to check-icon mode and drops the expand label.
     */
    public ListMode selectionMode;
    public final BinaryOperation contentListener;
    public final ClipSelection selectionStore;
    public final LazyHolder selectedItems;
    public final LazyHolder expandedIds;

    public final SimpleDateFormat timeFormat;
    /**
     * Reused on each bind for the year check on clips a week or more old.
     */
    public final Calendar nowCalendar;
    public final Calendar itemCalendar;
    /**
     * Compared for equality with each clip's content to decide whether tvCopied shows; starts
     * empty.
     */
    public String searchQuery;
    public int accentColor;
    /**
     * Position whose favourite animation should run on its next bind; -1 means none pending.
     */
    public int animatedPosition;
    /**
     * When false, every row shows collapsed text with no label.
     */
    public boolean showFullText;

    // Whether a clip's text overflows the collapsed line count, keyed by clip, content hash and width
    public final LruMap textLimitCache = new LruMap(256, 0.75f, true, 1);
    // Cut position for the show more/less label, keyed by clip, content hash, width, line limit and label
    public final LruMap expandLabelIndexCache = new LruMap(256, 0.75f, true, 0);

    public ClipAdapter(ClipStoreCallback clipStore, SelectionCallback selectionStore,
                       ClipCallbacks listener) {
        super(9, false);
        this.clipStore = clipStore;
        this.selectionStore = selectionStore;
        this.contentListener = listener;
        this.timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        this.nowCalendar = Calendar.getInstance(Locale.getDefault());
        this.itemCalendar = Calendar.getInstance(Locale.getDefault());
        this.animatedPosition = -1;
        this.selectionMode = ListMode.NORMAL;
        this.searchQuery = "";
        this.showFullText = true;
        this.selectedItems = new LazyHolder(new CollectionFactory(12));
        this.expandedIds = new LazyHolder(new CollectionFactory(13));
    }

    @Override
    public final ListItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_clip, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // names the missing view and the nested ifs fall through to the failure below.
        int missingId = R.id.bin;
        if ((LottieAnimationView) ViewFinder.findChild(view, R.id.bin) != null) {
            missingId = R.id.content;
            TextView content = (TextView) ViewFinder.findChild(view, R.id.content);
            if (content != null) {
                missingId = R.id.copy;
                AppCompatImageView copy = (AppCompatImageView) ViewFinder.findChild(view, R.id.copy);
                if (copy != null) {
                    missingId = R.id.done;
                    LottieAnimationView done = (LottieAnimationView) ViewFinder.findChild(view, R.id.done);
                    if (done != null) {
                        missingId = R.id.favourite;
                        LottieAnimationView favourite = (LottieAnimationView) ViewFinder.findChild(view, R.id.favourite);
                        if (favourite != null) {
                            missingId = R.id.item_root;
                            ConstraintLayout itemRoot = (ConstraintLayout) ViewFinder.findChild(view, R.id.item_root);
                            if (itemRoot != null) {
                                missingId = R.id.pin;
                                AppCompatImageView pin = (AppCompatImageView) ViewFinder.findChild(view, R.id.pin);
                                if (pin != null) {
                                    missingId = R.id.time;
                                    TextView time = (TextView) ViewFinder.findChild(view, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) ViewFinder.findChild(view, R.id.title);
                                        if (title != null) {
                                            missingId = R.id.tv_copied;
                                            AppCompatTextView tvCopied = (AppCompatTextView) ViewFinder.findChild(view, R.id.tv_copied);
                                            if (tvCopied != null) {
                                                missingId = R.id.tvTag;
                                                AppCompatTextView tvTag = (AppCompatTextView) ViewFinder.findChild(view, R.id.tvTag);
                                                if (tvTag != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    ItemClipBinding binding = new ItemClipBinding(root, content, copy,
                                                            done, favourite, itemRoot, pin, time, title, tvCopied, tvTag);
                                                    Context context = root.getContext();
                                                    // accentColor is read again from the theme each time
                                                    // a holder is created, and later tints the fade
                                                    // shown for newly added clips.
                                                    TypedValue value = new TypedValue();
                                                    context.getTheme()
                                                            .resolveAttribute(android.R.attr.colorPrimary, value, true);
                                                    accentColor = value.data;
                                                    return new ClipViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the resource
        // name of missingId.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void bindItem(ListItemHolder viewHolder, Object data) {
        ClipViewHolder holder = (ClipViewHolder) viewHolder;
        Clip clip = (Clip) data;
        ItemClipBinding binding = holder.binding;
        View root = binding.root;
        LottieAnimationView favourite = binding.favourite;
        TextView title = binding.title;
        TextView content = binding.content;
        AppCompatImageView copy = binding.copy;
        View itemRoot = binding.itemRoot;
        Context context = root.getContext();
        // In selection mode the copy icon is replaced: selected rows, looked up by holder.itemId,
        // get a check mark on the selection background, and other rows get no icon on the normal
        // background.
        if (isSelectionMode()) {
            if (getSelectedItems().containsKey(holder.itemId)) {
                copy.setImageResource(R.drawable.ic_check_circle_fill);
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.multipleSelectionItemBackground, value, true);
                itemRoot.setBackgroundColor(value.data);
            } else {
                copy.setImageDrawable(null);
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.background, value, true);
                itemRoot.setBackgroundColor(value.data);
            }
        } else {
            // Outside selection mode the icon depends on the stored theme: switch case 1 gets the
            // ic_pumpkin mipmap, and every other theme gets the standard copy drawable.
            AppTheme theme = ApiCompat.getStoredDarkMode(context);
            int copyIconRes;
            switch (AppThemeSwitchMap.themeCases[theme.ordinal()]) {
                case 1:
                    copyIconRes = R.mipmap.ic_pumpkin;
                    break;
                default:
                    copyIconRes = R.drawable.ic_content_copy;
                    break;
            }
            copy.setImageResource(copyIconRes);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.background, value, true);
            itemRoot.setBackgroundColor(value.data);
        }

        // This is a preliminary line limit only, because applyClipText sets maxLines again on
        // every path it takes.
        boolean isExpanded = showFullText && !isSelectionMode() && getExpandedIds().contains(Long.valueOf(clip.getId()));
        int desiredMaxLines = isExpanded ? MAX_EXPANDED_LINES : MAX_COLLAPSED_LINES;
        content.setMaxLines(desiredMaxLines);
        content.setEllipsize(TextUtils.TruncateAt.END);
        // The movement method and its listeners are built fresh on each bind, so they refer to
        // this holder and this clip.
        ClipLinkMovementMethod linkMovementMethod = new ClipLinkMovementMethod(
                new ClipClickListener(this, holder, clip, 1),
                new ClipLongClickListener(this, holder, clip)
        );
        String rawContent = clip.getContent();
        CharSequence contentText;
        if (!TextHelpers.startsWith(rawContent, "http://", true) && !TextHelpers.startsWith(rawContent, "https://", true)) {
            contentText = clip.getContent();
        } else {
            // Make every web address in the clip clickable
            String linkContent = clip.getContent();
            SpannableString spannable = new SpannableString(linkContent);
            MatchSequence matches = RegexWrapper.findAll(new RegexWrapper("https?://\\S+"), linkContent);
            MatchIterator iterator = new MatchIterator(matches);
            while (iterator.hasNext()) {
                MatcherResult match = (MatcherResult) iterator.next();
                int start = match.range().first;
                // range().last is inclusive, so adding 1 gives the exclusive span end; a match
                // over indices 0..18 spans [0, 19).
                int end = match.range().last + 1;
                spannable.setSpan(new URLSpan(Objects.requireNonNull(match.matcher.group())), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentText = spannable;
        }
        applyClipText(holder, clip, contentText, linkMovementMethod);
        // An empty title is hidden with GONE, so it takes no space in the row.
        if (clip.getTitle().length() > 0) {
            title.setText(clip.getTitle());
            title.setVisibility(TextView.VISIBLE);
        } else {
            title.setVisibility(TextView.GONE);
        }

        Context timeContext = binding.root.getContext();
        String timeText;
        long timestamp = clip.getTimestamp();
        Format timeFormatter = this.timeFormat;
        // The age is truncated at each step. For example, 11,400 s gives 190 minutes, 3 hours and
        // 0 days, so the hours string gets 3. A timestamp in the future gives a negative age and
        // lands in just now.
        int ageSeconds = (int) ((System.currentTimeMillis() - timestamp) / 1000);
        int ageMinutes = ageSeconds / 60;
        int ageHours = ageMinutes / 60;
        int ageDays = ageHours / 24;
        if (ageSeconds < 60) {
            timeText = timeContext.getString(R.string.time_just_now);
        } else if (ageMinutes < 60) {
            timeText = timeContext.getString(R.string.time_minutes_ago, ageMinutes);
        } else if (ageHours < 24) {
            timeText = timeContext.getString(R.string.time_hours_ago, ageHours);
        } else if (ageDays < 7) {
            timeText = timeContext.getString(R.string.time_days_ago, ageDays);
        } else {
            // For seven days or older, the clip's year, loaded into nowCalendar, is compared with
            // itemCalendar's year. A match uses the shorter sameYearFormat; otherwise the full
            // yyyy/MM/dd HH:mm pattern is used.
            nowCalendar.setTimeInMillis(timestamp);
            if (nowCalendar.get(Calendar.YEAR) == itemCalendar.get(Calendar.YEAR)) {
                timeText = DateFormats.sameYearFormat.format(timestamp);
            } else {
                timeText = timeFormatter.format(timestamp);
            }
        }
        binding.time.setText(timeText);
        // Only priority 1 shows the pin. The favourite uses INVISIBLE rather than GONE, so its
        // space is kept and the row layout does not shift.
        binding.pin.setVisibility(clip.getPriority() == 1 ? TextView.VISIBLE : TextView.GONE);
        favourite.setVisibility(clip.getFavourite() ? TextView.VISIBLE : TextView.INVISIBLE);
        // Resetting animatedPosition to -1 makes favourite.d() run for one bind only, even if the
        // same row is bound again later.
        if (holder.getBoundPosition() == animatedPosition) {
            animatedPosition = -1;
            favourite.d();
        }
        binding.tvTag.setText(Resolver.formatTags(clip.getTags()));
        // tvCopied is shown only when the clip content equals searchQuery.
        binding.tvCopied.setVisibility(CoroutineBuilders.areEqual(clip.getContent(), searchQuery)
                ? View.VISIBLE
                : View.GONE);
        // Clips at most 5 seconds old get a 1.5 s highlight: the animated value rises from 0 to
        // 0.5 and back to 0, and is fed with accentColor to FadeAnimatorListener on itemRoot. A
        // rebind within those 5 seconds starts another animator.
        if ((System.currentTimeMillis() - clip.getTimestamp())
                <= Durations.toMillis(ExceptionUtils.toDuration(5, TimeUnitKind.SECONDS))) {
            int color = accentColor;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.5f, 0.0f);
            animator.addUpdateListener(new FadeAnimatorListener(itemRoot, color));
            animator.setDuration(1500L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    // Collapses long text and appends a clickable show more/less label when it overflows
    public final void applyClipText(
            ClipViewHolder holder,
            Clip clip,
            CharSequence baseText,
            ClipLinkMovementMethod linkMovementMethod
    ) {
        ItemClipBinding binding = holder.binding;
        TextView textView = binding.content;
        // The movement method is set before any branch, so link spans and the label span get their
        // clicks on every path.
        textView.setMovementMethod(linkMovementMethod);

        // Selection mode or showFullText off gives plain collapsed text, with no measuring and no
        // label.
        if (isSelectionMode() || !showFullText) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(baseText);
            return;
        }

        // The width left for text after padding; it is 0 or less until the view has been measured,
        // which the branch below checks.
        final int widthPx = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // With no usable width, text is shown with the fallback limit. A retry then waits for
        // layout; for a view already laid out it is registered only when the holder is still bound
        // to this same clip, so a recycled row never gets another clip's text.
        if (widthPx <= 0) {
            int fallbackMaxLines = getExpandedIds().contains(Long.valueOf(clip.getId()))
                    ? MAX_EXPANDED_LINES
                    : MAX_COLLAPSED_LINES;
            textView.setMaxLines(fallbackMaxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(baseText);

            if (!textView.isLaidOut() || textView.isLayoutRequested()) {
                textView.addOnLayoutChangeListener(new LayoutChangeListener(holder, this, clip, baseText, linkMovementMethod));
            } else {
                int position = holder.getBoundPosition();
                Object item = CollectionUtils.getOrNull(position, getListState().currentList);
                Clip boundClip = item instanceof Clip ? (Clip) item : null;
                if (position != -1 && boundClip != null && boundClip.getId() == clip.getId()) {
                    textView.addOnLayoutChangeListener(new LayoutChangeListener(holder, this, clip, baseText, linkMovementMethod));
                }
            }
            return;
        }

        // The key combines id, content hash and width. Edited content or a new width forces a
        // fresh measurement, while a rebind of the same clip at the same width hits the cache.
        final TextLimitKey textLimitKey = new TextLimitKey(clip.getId(), clip.getContentHash(), widthPx);
        final LruMap cache = textLimitCache;

        Boolean isOverflowObj = (Boolean) cache.get(textLimitKey);
        boolean isOverflow;
        if (isOverflowObj != null) {
            isOverflow = isOverflowObj.booleanValue();
        } else {
            // Empty text never overflows and skips building a layout.
            if (baseText.length() == 0) {
                isOverflow = false;
            } else {
                // The layout uses the TextView's paint, line spacing and font padding, so its line
                // count matches what the view would show with no line limit.
                StaticLayout fullLayout = new StaticLayout(
                        baseText,
                        textView.getPaint(),
                        widthPx,
                        Layout.Alignment.ALIGN_NORMAL,
                        textView.getLineSpacingMultiplier(),
                        textView.getLineSpacingExtra(),
                        textView.getIncludeFontPadding()
                );
                // A clip measuring 4 lines overflows, while one measuring 3 does not.
                isOverflow = fullLayout.getLineCount() > MAX_COLLAPSED_LINES;
            }
            cache.put(textLimitKey, isOverflow);
        }

        // Text that fits in 3 lines has its id removed from the expanded set, so if it grows long
        // again it starts collapsed.
        if (!isOverflow) {
            getExpandedIds().remove(clip.getId());
            textView.setMaxLines(MAX_COLLAPSED_LINES);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(baseText);
            return;
        }

        // Expanded clips get the show less label and 12 lines, and collapsed ones get show more
        // and 3 lines. The label text is part of the cache key, so a different string yields a
        // fresh cut position.
        boolean isExpanded = getExpandedIds().contains(clip.getId());
        int stateRes = isExpanded ? R.string.label_show_less : R.string.label_show_more;
        String expandText = binding.root.getContext().getString(stateRes);
        int maxLines = isExpanded ? MAX_EXPANDED_LINES : MAX_COLLAPSED_LINES;
        final ExpandLabelKey expandLabelKey = new ExpandLabelKey(clip.getId(), clip.getContentHash(), widthPx, maxLines, isExpanded, expandText);
        final LruMap expandLabelCache = expandLabelIndexCache;
        int breakIndex;

        Integer breakIndexObj = (Integer) expandLabelCache.get(expandLabelKey);
        if (breakIndexObj != null) {
            breakIndex = breakIndexObj.intValue();
        } else if (baseText.length() == 0) {
            breakIndex = -1;
        } else {
            // The label is measured with a leading space, the same string that is appended for
            // display.
            final String finalExpandText = " " + expandText;

            // The first try is the whole text, with trailing whitespace dropped, plus the label;
            // if that fits in maxLines, the cut is the end of the text.
            int wordStart = findWordStart(baseText.length(), baseText);
            SpannableStringBuilder checkBuilder = new SpannableStringBuilder();
            checkBuilder.append(baseText.subSequence(0, wordStart));
            checkBuilder.append(finalExpandText);
            StaticLayout checkLayout = new StaticLayout(checkBuilder, textView.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
            boolean noLineBreakNeeded = checkLayout.getLineCount() <= maxLines;

            breakIndex = wordStart;
            if (!noLineBreakNeeded) {
                // Binary search for the longest prefix that still fits together with the label
                int lo = 0;
                int hi = wordStart;

                int ans = -1;

                while (lo <= hi) {
                    // Each probe trims whitespace before mid and measures that prefix plus the
                    // label. A fit records the cut and searches higher, and a miss searches lower.
                    // ans stays -1 if even the label alone, at mid 0, needs more than maxLines.
                    int mid = (lo + hi) >>> 1;
                    int cut = findWordStart(mid, baseText);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(baseText.subSequence(0, cut));
                    builder.append(finalExpandText);

                    int linecount = new StaticLayout(builder, textView.getPaint(), widthPx, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding()).getLineCount();
                    if (linecount <= maxLines) {
                        ans = cut;
                        lo = mid + 1;
                    } else {
                        hi = mid - 1;
                    }
                }

                breakIndex = ans;
            }

            // A found cut and -1 are both cached.
            expandLabelCache.put(expandLabelKey, breakIndex);
        }

        // The line limit and end ellipsis apply to whatever text is set below, including the
        // fallback without a label.
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        Context context = binding.root.getContext();
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        int resolvedColor = value.data;
        // coerceIn keeps the 0.28 blend inside 0..1.
        float blend = CursorUtils.coerceIn(0.28f, 0.0f, 1.0f);
        // Lighten the primary colour toward white for the label
        int red = resolvedColor >> 16 & 0xff;
        int green = resolvedColor >> 8 & 0xff;
        int blue = resolvedColor & 0xff;
        // Each channel moves 28% of its distance toward 255, truncated: a red of 100 becomes 100 +
        // (int)(155 * 0.28) = 143. Alpha is forced to 255.
        int suffixColor = Color.argb(255, red + (int) ((255 - red) * blend), green + (int) ((255 - green) * blend),
                blue + (int) ((255 - blue) * blend));

        ExpandToggleAction onSeeMoreClick = new ExpandToggleAction(this, clip, holder, 2);
        CharSequence finalContent;

        // A cut of -1, or empty text, leaves the text unchanged with no label.
        if (breakIndex < 0 || baseText.length() == 0) {
            finalContent = baseText;
        } else {
            // Cached cuts already end on non-whitespace, so applying findWordStart again leaves
            // them unchanged.
            int safeCut = findWordStart(breakIndex, baseText);
            String finalExpandText = " " + expandText;
            SpannableStringBuilder content = new SpannableStringBuilder();
            content.append(baseText.subSequence(0, safeCut));
            content.append(finalExpandText);

            // The click and size spans cover only the label, not the space before it: a
            // 9-character label in a 60-character result gets spans from 51 to 60.
            int linkStart = content.length() - expandText.length();
            int linkEnd = content.length();
            ExpandSpanClickListener seeMoreSpan = new ExpandSpanClickListener(suffixColor, onSeeMoreClick);
            content.setSpan(seeMoreSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label is drawn at 86% of the content text size.
            content.setSpan(new RelativeSizeSpan(0.86f), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalContent = content;
        }

        textView.setText(finalContent, TextView.BufferType.SPANNABLE);
    }

    /**
     * Steps back from position over whitespace and returns the index just after the last
     * non-whitespace character before it, or 0. In "hello   world", position 8 gives 5 and
     * position 13 gives 13. position must be within 0..text.length().
     */
    public static int findWordStart(int position, CharSequence text) {
        int i = position;
        while (i > 0 && CoroutineBuilders.isWhitespace(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /**
     * Clip ids read on each bind to choose 12 or 3 lines; applyClipText removes ids whose text no
     * longer overflows.
     */
    public final Set getExpandedIds() {
        return (Set) expandedIds.getValue();
    }

    /**
     * Selected clips keyed by id: bindItem checks membership with holder.itemId, and selectItem
     * adds entries by clip id.
     */
    public final HashMap getSelectedItems() {
        return (HashMap) this.selectedItems.getValue();
    }

    public final Map getSelectedMap() {
        return MapUtilsKt.toMap(getSelectedItems());
    }

    public final boolean isSelectionMode() {
        return selectionMode == ListMode.SELECTION;
    }

    /**
     * Stores the clip under its id, then reports the row at position as changed so it rebinds with
     * the check icon.
     */
    public final void selectItem(int position, Clip item) {
        getSelectedItems().put(item.getId(), item);
        getListState().updateCallback.onItemChanged(position);
    }

    @Override
    public final long getItemId(Object data) {
        Clip clip = (Clip) data;
        return clip.getId();
    }
}
