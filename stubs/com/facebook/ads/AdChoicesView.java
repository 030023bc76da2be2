package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK class of the same name. No ad network is
 * reachable here; the app only declares a field of this type, so it has no members.
 */
public class AdChoicesView {
}
