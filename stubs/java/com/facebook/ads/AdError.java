// Stand-in for the Facebook Audience Network SDK (com.facebook.ads). It never loads an ad:
// the error a listener callback names.
package com.facebook.ads;

/**
 * Empty here, while the SDK's AdError has getErrorMessage().
 */
public class AdError {
}
