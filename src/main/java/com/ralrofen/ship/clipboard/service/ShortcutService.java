package com.ralrofen.ship.clipboard.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating shortcut's service, started by ClipApplication.startShortcutServiceIfEnabled and
 * stopped when the shortcut is hidden. It is started, not bound.
 */
public class ShortcutService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
