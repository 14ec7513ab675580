/*
 * Binds recycle-bin clips to rows of the item_clip_of_recycler_bin layout. onCreateViewHolder
 * inflates a row, finds its five child views, and wraps them in an ItemBinding held by a
 * RecycleBinViewHolder. onBindViewHolder then fills those views from a Clip. Text sizes scale with
 * a value from ScaleConfigReader. Image clips load a preview file from BackupDirectory through an
 * ImageLoader. The drop time is shown with a medium date format, created once per adapter.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrofen.ship.clipboard.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Objects;

public final class RecycleBinAdapter extends ItemDelegate<Object, RecycleBinViewHolder> {

	public final DateFormat dateFormat;
	public final ClipboardMode delegate2;

	public RecycleBinAdapter(ClipboardMode
                                   delegate2) {
		super();
		this.delegate2 = delegate2;
		dateFormat =
			DateFormat.getDateInstance(DateFormat.MEDIUM);
	}

	@Override
	public final void onBindViewHolder(
		RecycleBinViewHolder holder,
		Object item) {
		RecycleBinViewHolder viewHolder = (RecycleBinViewHolder) holder;
		// Items must be Clip instances; any other type throws ClassCastException here.
		Clip clip = (Clip) item;
		ItemBinding itemBinding = viewHolder.binding;
		{
			View root = itemBinding.root;
			ShapeableImageView imagePreview = (ShapeableImageView) itemBinding.image;
			Context context = root.getContext();
			// Both text sizes are 16sp times this scale, so a scale of 1.25 gives 20sp.
			float
				uiScale =
				ScaleConfigReader.INSTANCE
					.read(context)
					.getScale();
			TextView title = (TextView) itemBinding.title;
			title
				.setTextSize(
					TypedValue.COMPLEX_UNIT_SP, 16.0f * uiScale);
			TextView content = itemBinding.content;
			content
				.setTextSize(
					TypedValue.COMPLEX_UNIT_SP, 16.0f * uiScale);
			if (clip.isImage()) {
				String
					imageHash = clip.getImageHash();
				// An empty image hash falls back to the content hash. If both are empty, the
				// preview is hidden and its drawable is cleared.
				if (imageHash.length() == 0) {
					imageHash = clip.getContentHash();
				}
				imagePreview.setVisibility(
					imageHash.length() > 0 ?
						View.VISIBLE : View.GONE);
				if (imageHash.length() > 0) {
					// The file is looked up by hash in the backup directory, and the built request
					// is enqueued so the preview loads asynchronously.
					File
						imageFile = new BackupDirectory(Objects.requireNonNull(itemBinding.root.getContext())).fileFor(
							imageHash);
					ImageLoader
						imageLoader =
						ImageLoadingKt.imageLoader(imagePreview.getContext());
					ImageRequestBuilder
						builder =
						new ImageRequestBuilder(imagePreview.getContext());
					builder.data(imageFile);
					builder
						.into(imagePreview);
					imageLoader
						.enqueue(
							builder.build());
				} else {
					imagePreview.setImageDrawable(
						null);
				}
			} else {
				// Rows that are not images also hide and clear the preview, so a recycled row
				// keeps no earlier image.
				imagePreview
					.setVisibility(
						View.GONE);
				imagePreview
					.setImageDrawable(
						null);
			}
			if (clip.getTitle().length() > 0) {
				title
					.setText(
						clip.getTitle());
				title
					.setVisibility(
						View.VISIBLE);
			} else {
				title
					.setVisibility(
						View.GONE);
			}
			if (clip.isImage()) {
				content
					.setText(
						null);
				content
					.setVisibility(
						View.GONE);
			} else {
				content
					.setVisibility(
						View.VISIBLE);
				content
					.setText(
						clip.getContent());
			}
			TextView time = (TextView) itemBinding.time;
			Long
				dropRecycleBinTime =
				clip.getDropRecycleBinTime();
			// DateFormat.format treats a Number as epoch milliseconds, so the Long drop time is
			// formatted directly.
			time
				.setText(
					dateFormat
						.format(
							dropRecycleBinTime));
		}
	}

	@Override
	public final RecycleBinViewHolder onCreateViewHolder(
		LayoutInflater inflater, ViewGroup parent) {
		View
			v =
			inflater
				.inflate(
					R.layout.item_clip_of_recycler_bin, parent, false);
		// i holds the ID currently being looked up, so that a failure can name the first missing
		// view.
		int
			i = R.id.content;
		TextView
			content =
			(TextView)
				ViewLookup
					.findChild(v, R.id.content);
		if (content != null) {
			i = R.id.image_preview;
			ShapeableImageView
				imagePreview =
				(ShapeableImageView)
					ViewLookup
						.findChild(v, R.id.image_preview);
			if (imagePreview != null) {
				ConstraintLayout
					layout = (ConstraintLayout) v;
				i = R.id.restore;
				AppCompatImageView
					restore =
					(AppCompatImageView)
						ViewLookup
							.findChild(v, R.id.restore);
				if (restore != null) {
					i = R.id.time;
					TextView
						time =
						(TextView)
							ViewLookup
								.findChild(v, R.id.time);
					if (time != null) {
						i = R.id.title;
						TextView
							title =
							(TextView)
								ViewLookup
									.findChild(v, R.id.title);
						if (title != null) {
							ItemBinding
								iB =
								new ItemBinding(
									layout, content, imagePreview, restore,
									time, title);
							return new RecycleBinViewHolder(
								this, iB);
						}
					}
				}
			}
		}
		// Reached when any lookup returns null. For example, if content and image_preview were
		// found, the message gives the resource name of restore.
		Failures
			.throwNullPointer(
				"Missing required view with ID: ".concat(
					v
						.getResources()
						.getResourceName(
							i)));
		return null;
	}
}
