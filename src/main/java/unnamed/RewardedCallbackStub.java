/*
 * Binder interface of one-way ad callbacks covering loading, opening, closing, failure, video
 * playback and mute, progress, bounds, metadata, custom events, signals, status, message and
 * reward type. No method returns a value.
 */
package unnamed;

import android.os.IInterface;

public interface RewardedCallbackStub extends IInterface {
    void onAdClosed();

    void onAdEvent(s1b metadata);

    void onAdFailed();

    void onAdLoaded();

    void onAdMetadata(s1b metadata);

    void onAdOpened();

    void onAdStarted();

    void onBounds(z9a bounds);

    void onCustomEvent(x9a event);

    void onError(int code, String message);

    void onSignal(String name, String value);

    void onStatus(ty9 status, String detail);

    void onVideoEnd();

    void onVideoMute();

    void onVideoPause();

    void onVideoProgress(int progress);

    void onVideoResume();

    void onVideoSkip();

    void onVideoStart();

    void onVideoUnmute();

    void setMessage(String message);

    void setRewardType(int type);
}
