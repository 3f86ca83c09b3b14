// Stand-in for the Facebook Audience Network SDK (com.facebook.ads). It never loads an ad:
// the ad a listener callback names.
package com.facebook.ads;

/**
 * Empty here, while the SDK's Ad has destroy().
 */
public interface Ad {
}
