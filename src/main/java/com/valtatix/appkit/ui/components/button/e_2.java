/*
 * An abstract FlowCollector with no members, leaving emit to subclasses.
 */
package com.valtatix.appkit.ui.components.button;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class e_2 implements FlowCollector {}
