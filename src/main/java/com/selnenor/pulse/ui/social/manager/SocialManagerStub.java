package com.selnenor.pulse.ui.social.manager;

/**
 * Empty abstract class with no members, adding neither state nor behaviour.
 */
public abstract class SocialManagerStub {
}
