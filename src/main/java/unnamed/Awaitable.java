package unnamed;

import com.google.android.gms.common.api.Result;

import java.util.concurrent.TimeUnit;

public abstract class Awaitable {
    /**
     * Waits up to timeout in unit and reports the outcome as a Result.
     */
    public abstract Result await(long timeout, TimeUnit unit);
}
