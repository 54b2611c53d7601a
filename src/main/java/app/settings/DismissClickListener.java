package app.settings;

import app.util.AppUtils;

public class DismissClickListener implements android.view.View.OnClickListener {
    public final SettingsDialogFragment owner;

    public DismissClickListener(SettingsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        AppUtils.fadeIn(view);
        // The view fades first. Then the owner is dismissed.
        owner.dismiss();
    }
}
