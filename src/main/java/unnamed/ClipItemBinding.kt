package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.ralrofen.ship.clipboard.ui.view.ThemedFavouriteLottieView

/** The views of a simple clip row (layout item_clip_simple), as `SimpleClipItemViewBinder` looks them up. */
class ClipItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val content: MaterialTextView,
    @JvmField val copy: AppCompatImageView,
    @JvmField val done: LottieAnimationView,
    @JvmField val favourite: ThemedFavouriteLottieView,
    @JvmField val imagePreview: ShapeableImageView,
    @JvmField val time: MaterialTextView,
    @JvmField val tags: MaterialTextView
)
