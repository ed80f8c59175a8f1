// Stand-in for Google's ads SDK (not served by any registry here): a banner that, once an ad is
// loaded, shows a plain strip with the word "Ad" where the real ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdRequest request;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * getResources().getDisplayMetrics().density);
    }

    public void loadAd(AdRequest adRequest) {
        // Accepts a view with no ad size or unit id set, unlike the SDK, which throws then.
        request = adRequest;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request == null) {
            return;
        }
        canvas.drawColor(Color.rgb(55, 71, 79));
        paint.setColor(Color.WHITE);
        canvas.drawText("Ad", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
