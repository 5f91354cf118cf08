/*
 * Declares an empty listener interface with no methods.
 */
package com.sollalia.emote.app.widget;

public interface IScrollViewListener {
}
