/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.selnenor.pulse.ui.base;

public abstract class BaseActivityMarker {
}
