// Stand-in for the AdMob SDK (ad service, not served here): a banner size in dp; a
// plain View already takes the width it is given, so only the height is kept.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    final int height;

    public AdSize(int width, int height) { this.height = height; }
}
