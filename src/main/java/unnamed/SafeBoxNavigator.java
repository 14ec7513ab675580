package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrofen.ship.clipboard.ui.activity.SafeBoxActivity;

public final class SafeBoxNavigator implements ComposeFunction0 {
    public final Listener2 listener;
    public final Callback2 callback;
    public final DrawerLayout drawerLayout;

    public final Owner host;

    public SafeBoxNavigator(Owner host, Listener2 listener, Callback2 callback, DrawerLayout drawerLayout) {
        this.host = host;
        this.listener = listener;
        this.callback = callback;
        this.drawerLayout = drawerLayout;
    }

    @Override // unnamed.ComposeFunction0
    public final Object invoke() {
        Context context = (Context) this.host.activity;
        ((HostActivity) context).startActivity(new Intent(context, SafeBoxActivity.class));
        this.host.bind(this.listener, this.callback, this.drawerLayout);
        return UnitValue.INSTANCE;
    }
}
