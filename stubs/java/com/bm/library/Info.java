package com.bm.library;

/*
 * Replacement for PhotoView (com.bm.library, not served here): in the library, a snapshot of
 * where a PhotoView's image lies on the screen. The app only declares a field of this type and
 * never fills or reads it, so it carries nothing here.
 */

public class Info {
}
