/*
 * Declares an empty abstract class with no members.
 */
package com.selnenor.android.runtime.app;

public abstract class LifecycleBase {
}
