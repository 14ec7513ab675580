/*
 * Acts as a no-argument function that opens SafeBoxActivity from the host's activity. It then
 * calls the host's bind with the coroutine scope, lifecycle and drawer captured at construction.
 * The fields are final, so every invocation repeats the same launch and bind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.ralrofen.ship.clipboard.ui.activity.SafeBoxActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SafeBoxNavigator implements Function0 {
    public final CoroutineScope listener;
    public final Lifecycle callback;
    public final DrawerLayout drawerLayout;

    public final Owner host;

    public SafeBoxNavigator(Owner host, CoroutineScope listener, Lifecycle callback, DrawerLayout drawerLayout) {
        this.host = host;
        this.listener = listener;
        this.callback = callback;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final Object invoke() {
        // host.activity must be a FragmentActivity; any other type fails the cast.
        Context context = (Context) this.host.activity;
        ((FragmentActivity) context).startActivity(new Intent(context, SafeBoxActivity.class));
        this.host.bind(this.listener, this.callback, this.drawerLayout);
        return Unit.INSTANCE;
    }
}
