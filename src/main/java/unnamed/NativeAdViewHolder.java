/*
 * Keeps a NativeAdBinding and hands its b view, cast to NativeAdView, to cy5.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder extends cy5 {
  public final NativeAdBinding binding;

  public NativeAdViewHolder(final NativeAdBinding binding) {
    super((NativeAdView)binding.b);
    this.binding = binding;
  }
}
