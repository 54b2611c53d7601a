package app.gallery.viewer;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlideDialogFragment slide;

    public PageChangeListener(SlideDialogFragment slide) {
        this.slide = slide;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Updates the title counter (e.g. "2/5") and current index when a page is selected
    public void onPageSelected(int position) {
        // Share, info and delete all act on currentIndex, so it must follow the visible page.
        // Example: page 0 of 3 shows "1/3".
        slide.currentIndex = position;
        slide.titleView.setText((slide.currentIndex + 1) + "/" + slide.items.size());
    }

    public void onPageScrollStateChanged(int state) {
    }
}
