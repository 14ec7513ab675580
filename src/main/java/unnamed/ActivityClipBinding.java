/*
 * Bundles the clip screen's views into one object of final fields, filled once by the constructor
 * and never reassigned. The constructor takes the root layout first and then each view in the same
 * order as the fields, so a caller that builds it positionally must keep that order. The two
 * bottom toolbars come in as their own binding objects, so their views are reached through those.
 * getRoot answers the top ConstraintLayout, the view a screen sets as its content.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of activity_clip: the views ClipActivity looks up, in the order it passes them. */
public final class ActivityClipBinding {
    public final ConstraintLayout rootView;
    public final BottomAiToolbarBinding bottomAiToolbar;
    public final BottomToolbarBinding bottomToolbar;
    public final AppCompatImageView closeAd;
    /**
     * The editor that the AI runners read the clip text from and append streamed answers to.
     */
    public final AppCompatEditText content;
    public final ShapeableImageView imagePreview;
    /**
     * The animation the summary run shows while it streams and hides again in its finally block.
     */
    public final LottieAnimationView loading;
    public final AppCompatTextView summarize;
    /**
     * The summary run writes streamed text here and reveals the accept, copy and discard views
     * below only once a non-blank summary has arrived.
     */
    public final AppCompatTextView summary;
    public final AppCompatTextView summaryAccept;
    public final AppCompatTextView summaryCopy;
    public final AppCompatTextView summaryDiscard;
    public final ConstraintLayout summaryZone;
    public final FlexboxLayout tagFlexboxLayout;
    public final ScrollView tagScrollView;
    public final AppCompatEditText title;
    public final MaterialDivider titleDivider;
    public final MaterialToolbar toolBar;
    public final AppCompatTextView wordCount;

    /**
     * Every argument is stored exactly as given and nothing is checked, so a null view shows up
     * only when a caller uses that field.
     */
    public ActivityClipBinding(ConstraintLayout root, BottomAiToolbarBinding bottomAiToolbar,
            BottomToolbarBinding bottomToolbar, AppCompatImageView closeAd, AppCompatEditText content,
            ShapeableImageView imagePreview, LottieAnimationView loading, AppCompatTextView summarize,
            AppCompatTextView summary, AppCompatTextView summaryAccept, AppCompatTextView summaryCopy,
            AppCompatTextView summaryDiscard, ConstraintLayout summaryZone, FlexboxLayout tagFlexboxLayout,
            ScrollView tagScrollView, AppCompatEditText title, MaterialDivider titleDivider,
            MaterialToolbar toolBar, AppCompatTextView wordCount) {
        this.rootView = root;
        this.bottomAiToolbar = bottomAiToolbar;
        this.bottomToolbar = bottomToolbar;
        this.closeAd = closeAd;
        this.content = content;
        this.imagePreview = imagePreview;
        this.loading = loading;
        this.summarize = summarize;
        this.summary = summary;
        this.summaryAccept = summaryAccept;
        this.summaryCopy = summaryCopy;
        this.summaryDiscard = summaryDiscard;
        this.summaryZone = summaryZone;
        this.tagFlexboxLayout = tagFlexboxLayout;
        this.tagScrollView = tagScrollView;
        this.title = title;
        this.titleDivider = titleDivider;
        this.toolBar = toolBar;
        this.wordCount = wordCount;
    }

    /**
     * Answers the ConstraintLayout the constructor received as root.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
