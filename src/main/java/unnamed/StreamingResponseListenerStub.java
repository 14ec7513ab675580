/*
 * Decodes incoming binder transactions for a streaming response listener and forwards each one to
 * an abstract callback. Code 1 carries a file descriptor, code 2 a message, and code 3 a
 * descriptor followed by response info. For these codes the arguments are read, the parcel is
 * checked as consumed, the callback runs, and a no-exception reply is written. Any other code
 * returns false and reads nothing.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class StreamingResponseListenerStub extends BinderStub implements NonagonStreamingResponseListener {
    public StreamingResponseListenerStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readTyped(data, ParcelFileDescriptor.CREATOR);
                // The consumption check runs before the callback, so a malformed parcel fails
                // before any handler runs.
                ParcelHelper.checkConsumed(data);
                onStream(descriptor);
                reply.writeNoException();
                return true;
            case 2:
                StreamMessage message = (StreamMessage) ParcelHelper.readTyped(data, StreamMessage.CREATOR);
                ParcelHelper.checkConsumed(data);
                onMessage(message);
                reply.writeNoException();
                return true;
            case 3:
                ParcelFileDescriptor streamDescriptor = (ParcelFileDescriptor) ParcelHelper.readTyped(data, ParcelFileDescriptor.CREATOR);
                ResponseInfo info = (ResponseInfo)ParcelHelper.readTyped(data, ResponseInfo.CREATOR);
                ParcelHelper.checkConsumed(data);
                this.onStreamWithInfo(streamDescriptor, info);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
