/*
 * A plain holder of the AI toolbar's views, stored once through the constructor into public final
 * fields; getRoot returns the outer LinearLayoutCompat. Nothing here looks views up by id, so
 * whatever builds it must supply every view.
 */
package unnamed;

import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of the clip screen's AI toolbar (options row, prompt zone, state row). */
public final class BottomAiToolbarBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText aiInput;
    public final LinearLayoutCompat aiInputZone;
    public final AppCompatTextView aiOptionAsk;
    public final AppCompatTextView aiOptionContinue;
    public final AppCompatTextView aiOptionCreate;
    public final AppCompatTextView aiOptionOrganize;
    public final AppCompatTextView aiOptionSummary;
    public final AppCompatImageView aiSend;
    public final LinearLayoutCompat aiState;
    public final AppCompatTextView aiStateLimited;
    /**
     * aiStateLoading is the one Lottie view; the other state children are text views.
     */
    public final LottieAnimationView aiStateLoading;
    public final AppCompatTextView aiStateResultAccept;
    public final AppCompatTextView aiStateResultDiscard;
    public final AppCompatTextView aiStateText;
    /**
     * aiTools is the binding's only HorizontalScrollView, so its content can scroll sideways when
     * it is wider than the toolbar.
     */
    public final HorizontalScrollView aiTools;

    /**
     * After the root, arguments come in the fields' alphabetical order. Nine parameters are
     * AppCompatTextView, so two swapped texts still compile and show up only as wrong behavior at
     * run time.
     */
    public BottomAiToolbarBinding(LinearLayoutCompat root, AppCompatEditText aiInput,
            LinearLayoutCompat aiInputZone, AppCompatTextView aiOptionAsk, AppCompatTextView aiOptionContinue,
            AppCompatTextView aiOptionCreate, AppCompatTextView aiOptionOrganize, AppCompatTextView aiOptionSummary,
            AppCompatImageView aiSend, LinearLayoutCompat aiState, AppCompatTextView aiStateLimited,
            LottieAnimationView aiStateLoading, AppCompatTextView aiStateResultAccept,
            AppCompatTextView aiStateResultDiscard, AppCompatTextView aiStateText, HorizontalScrollView aiTools) {
        this.rootView = root;
        this.aiInput = aiInput;
        this.aiInputZone = aiInputZone;
        this.aiOptionAsk = aiOptionAsk;
        this.aiOptionContinue = aiOptionContinue;
        this.aiOptionCreate = aiOptionCreate;
        this.aiOptionOrganize = aiOptionOrganize;
        this.aiOptionSummary = aiOptionSummary;
        this.aiSend = aiSend;
        this.aiState = aiState;
        this.aiStateLimited = aiStateLimited;
        this.aiStateLoading = aiStateLoading;
        this.aiStateResultAccept = aiStateResultAccept;
        this.aiStateResultDiscard = aiStateResultDiscard;
        this.aiStateText = aiStateText;
        this.aiTools = aiTools;
    }

    /**
     * Returns the same object as rootView, under the getRoot name that view-binding callers
     * expect.
     */
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
