/*
 * Dialog fragment that asks for a set of runtime permissions and, once they are granted, calls
 * MainActivity.setupViews with the callback's activity. onCreateDialog builds the layout and
 * stores activity and dialog, which onResume needs later. The Allow button requests the
 * permissions and stamps lastRequestTime. Either of two events sets the granted field and
 * dismisses: a full grant reported to onRequestPermissionsResult, or a grant seen in onResume
 * after a trip to app settings. onDismiss then acts on that field. A denial seen in onResume
 * within 200 ms of the request sends the user to the app's settings page instead.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.callbacks.FileCancellable;
import app.util3.FileUtils;
import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;

@SuppressWarnings({"deprecation", "StringBufferReplaceableByString"})
public class PermissionDialog extends androidx.fragment.app.DialogFragment {

    // Every entry is checked on each resume, so this must be non-null before the fragment resumes.
    public String[] permissions;
    public String message = "";
    public boolean dismissOnBack;
    public FileCancellable callback;

    public Dialog dialog;
    public TextView titleView;
    public TextView contentView;
    public Button allowButton;

    public Activity activity;

    // Zero until the first request, so the 200 ms check in onResume cannot fire before Allow is
    // pressed.
    public long lastRequestTime = 0;
    // Set when the settings page is launched; only then can onResume dismiss on a grant it
    // observes.
    public boolean returnedFromSettings = false;
    // Read by onDismiss; only the two grant paths that also call dismiss() set it to true.
    public boolean granted = false;
    public int requestCode = 1;

    // Fields such as activity, dialog and the views are filled in onCreateDialog(Bundle), not here.
    public PermissionDialog(String message, boolean dismissOnBack, String[] permissions,
                            FileCancellable callback) {
        this.message = message;
        this.dismissOnBack = dismissOnBack;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // Local flag, separate from the field: it stays true only if every permission checks as
        // granted right now, and the loop stops at the first one that does not.
        boolean granted = true;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }

        // A grant seen here marks granted and calls dismiss() only after a trip to app settings.
        // onDismiss relies on granted to set up the main views.
        if (returnedFromSettings && granted) {
            this.granted = true;
            dismiss();
        }

        // Denied within 200 ms of the request: open the app details settings
        if (!granted && System.currentTimeMillis() - lastRequestTime < 200) {
            // Marks the trip so that the next resume with all permissions granted dismisses.
            // Example: request stamped at 10,000 ms and this resume at 10,120 ms with a permission
            // still denied gives 120 < 200, so the settings page opens.
            returnedFromSettings = true;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse(new StringBuilder().append("package:").append(activity.getPackageName()).toString()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws instead of launching when the fragment is not attached.
            startActivity(intent);
        }

        // The banner ad is loaded again on every resume, into the dialog built by onCreateDialog.
        FrameLayout layoutAd = dialog.findViewById(ViewIds.layoutAd);
        AppUtils.loadBannerAdWithPadding(activity, layoutAd);

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every entry must be granted; one denial leaves the dialog open for another tap on Allow.
        if (requestCode == this.requestCode) {
            boolean granted = true;

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                this.granted = true;
                dismiss();
            }
        }

        super.onRequestPermissionsResult(this.requestCode, permissions, grantResults);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because onResume, the back-key handler and the header styling below all
        // use it.
        activity = getActivity();

        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_request_permissions);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts once per back press, on release only. dismissOnBack chooses between closing
                // just the dialog and finishing the host activity; the key is consumed either way.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissOnBack) {
                        dismiss();
                    }
                    else {
                        activity.finish();
                    }
                    return true;
                }
                return false;
            }
        });
        dialog.show();

        titleView = dialog.findViewById(ViewIds.tvInfoTitle);
        contentView = dialog.findViewById(ViewIds.tvInfoContent);
        allowButton = dialog.findViewById(ViewIds.btAllow);

        View header = dialog.findViewById(ViewIds.header);
        // The left header icon gets this drawable and the HeaderCloseListener, whose click does
        // nothing.
        int iconRes = DrawableIds.ic_null;
        HeaderCloseListener closeListener = new HeaderCloseListener(this);
        ImageView leftIcon = header.findViewById(ViewIds.ivLeft);
        ImageView rightIcon = header.findViewById(ViewIds.ivRight);
        TextView headerTitle = header.findViewById(ViewIds.tvTitle);
        AppUtils.applyHeaderBackground(activity, header);
        AppUtils.tintImageView(activity, leftIcon);
        AppUtils.tintImageView(activity, rightIcon);
        AppUtils.setTextColorTheme(activity, headerTitle);
        leftIcon.setImageResource(iconRes);
        leftIcon.setOnClickListener(closeListener);
        headerTitle.setText(AppUtils.getAppLabel(activity));

        AppUtils.applyListBackground(activity, dialog.findViewById(ViewIds.layoutParent));

        AppUtils.setTextColorTheme(activity, titleView);
        AppUtils.setTextColorTheme(activity, contentView);
        AppUtils.styleButton(activity, allowButton);


        // A blank message leaves the content view's visibility as the layout sets it.
        if (!FileUtils.isBlank(message)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }

        allowButton.setOnClickListener(new AllowClickListener(this));

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (granted) {
            // callback must be a GeneralCallback here, or the cast throws ClassCastException;
            // other callback types cause no error when nothing was granted.
            GeneralCallback generalCallback = (GeneralCallback) callback;
            MainActivity.setupViews(generalCallback.activity);
        }

        super.onDismiss(dialog);
    }
}
