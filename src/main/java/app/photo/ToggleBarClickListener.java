/*
 * Click listener for the photo browser's image view that shows or hides header and footer as a
 * pair. If the header is visible, both fade out and become GONE; otherwise both become VISIBLE and
 * fade in. The footer follows the header's state rather than its own, so the two stay in step.
 */
package app.photo;

import android.view.View;
import android.view.animation.AnimationUtils;

public class ToggleBarClickListener implements View.OnClickListener {
    public final PhotoBrowserDialog browser;

    public ToggleBarClickListener(PhotoBrowserDialog browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (browser.header.getVisibility() == View.VISIBLE) {
            browser.header.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.header.setVisibility(View.GONE);

            browser.footer.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.footer.setVisibility(View.GONE);
        } else {
            browser.header.setVisibility(View.VISIBLE);
            browser.header.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));

            browser.footer.setVisibility(View.VISIBLE);
            browser.footer.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));
        }
    }
}
