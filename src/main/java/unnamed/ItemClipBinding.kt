package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.ralrofen.ship.clipboard.ui.view.ThemedFavouriteLottieView

/** The views of one clip row (layout item_clip), as ClipItemAdapter looks them up. */
class ItemClipBinding(
    val root: ConstraintLayout,
    val content: TextView,
    val copy: AppCompatImageView,
    val done: LottieAnimationView,
    val favourite: ThemedFavouriteLottieView,
    val favouriteSlot: FrameLayout,
    val imagePreview: ShapeableImageView,
    val itemRoot: ConstraintLayout,
    val metaRow: LinearLayout,
    val pin: AppCompatImageView,
    val pinSlot: FrameLayout,
    val reorder: AppCompatImageView,
    val time: TextView,
    val title: TextView,
    val tvCopied: AppCompatTextView,
    val tvTag: AppCompatTextView
)
