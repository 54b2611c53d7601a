/*
 * Page transformer for a ViewPager that shrinks and fades pages as they move off center, and hides
 * pages more than one page away.
 */
package app.ui.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static float minScale = 0.85f;
    public static float minAlpha = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // The negated test also catches NaN, so a NaN position hides the page too.
        if (position < -1 || !(position <= 1)) {
            view.setAlpha(0);
        } else {
            // Example: position 0.1 gives 0.9, while position 0.5 gives 0.5, which is clamped up
            // to 0.85.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

            // Shift the page horizontally to offset the scaling
            if (position < 0) {
                view.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                view.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            // Scale the page down
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Adjust alpha or opacity based on scale
            float scaleRange = 1 - minScale;
            // Maps scale 0.85..1 onto alpha 0.5..1; for example, scale 0.9 gives 0.5 + 0.5 * (0.05
            // / 0.15), about 0.67.
            float alphaFactor = minAlpha + (1 - minAlpha) * ((scaleFactor - minScale) / scaleRange);
            view.setAlpha(alphaFactor);
        }
    }
}
