package app.permission;

import android.view.View;

public class AllowClickListener implements View.OnClickListener {
    public final PermissionDialog owner;

    public AllowClickListener(PermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PermissionDialog dialog = owner;
        String[] permissions = dialog.permissions;
        int requestCode = dialog.requestCode;
        b.f.a.i host = dialog.s;
        if (host == null) {
            throw new IllegalStateException("Fragment " + dialog + " not attached to Activity");
        }
        ((b.f.a.f.b_2) host).this$0.a(dialog, permissions, requestCode);
        // Stamped after the request call. J() compares against it to spot denials that arrive
        // within 200 ms.
        owner.lastRequestTime = System.currentTimeMillis();
    }
}
