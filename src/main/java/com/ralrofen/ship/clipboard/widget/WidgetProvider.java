/*
 * Holds three static nested providers that add nothing to ClipboardWidgetProvider; the holder
 * itself cannot be instantiated.
 */
package com.ralrofen.ship.clipboard.widget;

import unnamed.ClipboardWidgetProvider;

/**
 * The three widget sizes. The manifest names each by its binary name (WidgetProvider$Widget2x2Provider ...).
 */
public final class WidgetProvider {
    /**
     * Private, so the holder serves only as a namespace for the nested classes.
     */
    private WidgetProvider() {}

    /**
     * Behaviour is all inherited; the distinct class gives this widget size its own receiver.
     */
    public static final class Widget2x2Provider extends ClipboardWidgetProvider {
    }

    /**
     * Behaviour is all inherited; the distinct class gives this widget size its own receiver.
     */
    public static final class Widget4x2Provider extends ClipboardWidgetProvider {
    }

    /**
     * Behaviour is all inherited; the distinct class gives this widget size its own receiver.
     */
    public static final class Widget4x3Provider extends ClipboardWidgetProvider {
    }
}
