/*
 * Click listener set on the permission dialog's left header icon; a click does nothing.
 */
package app.permission;

import android.view.View;

public class HeaderCloseListener implements View.OnClickListener {

    public HeaderCloseListener(PermissionDialog dialog) {

    }

    @Override
    public void onClick(View v) {
    }
}
