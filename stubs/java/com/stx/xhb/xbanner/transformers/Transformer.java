// Stand-in for XBanner's page transformer choice (the locally modified copy adds DrugsScale:
// side pages shrink so the centre page stands out).
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default,
    DrugsScale;

    /** The page transformer for this choice; null for Default (no transformation). */
    public ViewPager.PageTransformer create() {
        if (this == DrugsScale) {
            return (View page, float position) -> {
                float scale = 0.85f + 0.15f * (1f - Math.min(1f, Math.abs(position)));
                page.setScaleX(scale);
                page.setScaleY(scale);
            };
        }
        return null;
    }
}
