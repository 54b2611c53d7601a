/*
 * Builds a translucent dialog with a back-button header and a grid of effects from EffectLoader,
 * marking as selected the item whose index is stored under "currentMainEffect". Cell size and grid
 * height come from the screen width and the normal padding. Taps go to EffectItemClickListener,
 * which reads this fragment's public activity, effects and callback fields and then dismisses it.
 * onResume later fills the dialog's ad layout with a banner.
 */
package ui.effects.picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.ViewIds;
import app.res.ids.DimenRes;
import app.res.ids.DrawableRes;
import app.res.ids.IdRes;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.player.effects.adapter.EffectAdapter;
import effects.data.EffectLoader;
import effects.model.EffectItem;
import app.util3.ScreenUtils;
import app.util.AppUtils;

import com.desasdk.views.staggeredgridview.StaggeredGridView;

import java.util.ArrayList;

public class EffectPickerDialog extends androidx.fragment.app.DialogFragment {
    public Activity activity;
    public EffectPickerCallback callback;
    public ArrayList<EffectItem> effects;
    public Dialog dialog;
    public StaggeredGridView gridView;

    public EffectPickerDialog(EffectPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // Relies on onCreateDialog, which the fragment lifecycle runs before onResume, having
        // already set dialog and activity.
        FrameLayout layoutAd = dialog.findViewById(ViewIds.layoutAd);
        AppUtils.loadBannerAdWithPadding(activity, layoutAd);
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.activity = getActivity();
        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_effect_picker);
        dialog.show();
        gridView = dialog.findViewById(IdRes.gv);
        View layoutHeader = dialog.findViewById(IdRes.header);
        AppUtils.setupToolbarWithLeftButton(activity, layoutHeader, DrawableRes.ic_back, new BackClickListener(this), getString(StringIds.chooseEffect));
        AppUtils.applyListBackground(activity, dialog.findViewById(IdRes.layoutParent));
        effects = EffectLoader.loadEffects(activity);
        // The stored index, default 0, is used directly as a list position, so after a random pick
        // the randomly chosen effect is the one marked next time.
        effects.get(AppUtils.getIntPreference(activity, "currentMainEffect", 0)).selected = true;
        // three columns with padding on both sides and between them
        int cellSize = (ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(DimenRes.paddingNormal) * 4) / 3;
        EffectAdapter adapter = new EffectAdapter(activity, effects, cellSize);
        gridView.setAdapter(adapter);
        // Sized for five rows with padding under each. With cellSize = 338 and padding 16 that
        // gives 1690 + 80 = 1770.
        gridView.getLayoutParams().height = cellSize * 5 + getResources().getDimensionPixelSize(DimenRes.paddingNormal) * 5;
        gridView.requestLayout();
        // Attached last, after effects is filled, because the listener reads effects, activity and
        // callback from this fragment.
        gridView.setOnItemClickListener(new EffectItemClickListener(this));
        return dialog;
    }

    public interface EffectPickerCallback {
        void onEffectSelected(String name, int category);
    }

}
