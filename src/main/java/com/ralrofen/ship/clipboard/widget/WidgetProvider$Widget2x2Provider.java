package com.ralrofen.ship.clipboard.widget;

import unnamed.ClipboardWidgetProvider;

/**
 * Behaviour is all inherited; the distinct class gives this widget size its own receiver.
 */
public final class WidgetProvider$Widget2x2Provider extends ClipboardWidgetProvider {
}
