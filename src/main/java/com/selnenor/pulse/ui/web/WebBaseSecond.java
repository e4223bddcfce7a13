/*
 * An empty abstract class with no fields or methods to inherit.
 */
package com.selnenor.pulse.ui.web;

public abstract class WebBaseSecond {
}
