package app.permission;

import android.view.View;

public class AllowClickListener implements View.OnClickListener {
    public final PermissionDialog owner;

    public AllowClickListener(PermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.requestPermissions(owner.permissions, owner.requestCode);
        // Stamped after the request call. onResume() compares against it to spot denials that arrive
        // within 200 ms.
        owner.lastRequestTime = System.currentTimeMillis();
    }
}
