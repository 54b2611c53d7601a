/*
 * Flips the slide dialog's header and footer together between shown and hidden, with fade
 * animations, by writing the dialog's fields directly; the header's current visibility decides the
 * direction for both.
 */
package app.gallery.viewer;

import android.view.View;
import android.view.animation.AnimationUtils;

public class FooterToggleListener implements View.OnClickListener {
    public final SlideDialogFragment slide;

    public FooterToggleListener(SlideDialogFragment slide) {
        this.slide = slide;
    }

    // Toggles visibility of the header (title bar) and footer (action buttons).
    // Passed to PreviewPagerAdapter as its click listener.
    public void onClick(View view) {
        // The footer follows the header's state rather than its own, so the two stay in step.
        if (slide.header.getVisibility() == View.VISIBLE) {
            slide.header.startAnimation(AnimationUtils.loadAnimation(slide.activity, android.R.anim.fade_out));
            slide.header.setVisibility(View.GONE);
            slide.footer.startAnimation(AnimationUtils.loadAnimation(slide.activity, android.R.anim.fade_out));
            slide.footer.setVisibility(View.GONE);
        } else {
            slide.header.setVisibility(View.VISIBLE);
            slide.header.startAnimation(AnimationUtils.loadAnimation(slide.activity, android.R.anim.fade_in));
            slide.footer.setVisibility(View.VISIBLE);
        }
    }
}
