/*
 * Builds a new ClipWidgetFactory on each call from the application context and the incoming
 * intent, which the factory receives unchanged; a null intent fails at getClass with
 * NullPointerException.
 */
package com.ralrofen.ship.clipboard.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import java.util.Objects;

import unnamed.ClipWidgetFactory;

public final class ClipboardWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getClass();
        Context context = getApplicationContext();
        Objects.requireNonNull(context);
        return new ClipWidgetFactory(context, intent);
    }
}
