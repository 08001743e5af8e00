// Stand-in for the native ad templates of the Google Mobile Ads SDK, which cannot be had here.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
