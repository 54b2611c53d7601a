/*
 * Covers MainActivity's two start paths. With storage permission the grid lists the one seeded
 * video. Without it, setup leaves gridView null and shows PermissionDialog, and granting through
 * the dialog builds the main screen and then loads the list.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import app.permission.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start, and the permission grant that leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void grantedStartListsVideos() throws Exception {
        TestHost.host(true);
        TestHost.video("a.mp4", 5000, 100, 10);
        MainActivity activity = TestHost.start();
        // Row 0 is rendered through the adapter to read its file name.
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("a.mp4", ((TextView) activity.gridView.getAdapter()
                .getView(0, null, activity.gridView).findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void grantInPermissionDialogSetsUpMainScreen() throws Exception {
        TestHost.host(false);
        TestHost.video("a.mp4", 5000, 100, 10);
        // Built directly rather than through TestHost.start, because no grid exists yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.idle();
        // A null gridView shows that the main screen was not built without the permission.
        assertNull(activity.gridView);
        // The dialog is tagged with its class's simple name.
        PermissionDialog dialog = (PermissionDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PermissionDialog.class.getSimpleName());
        assertNotNull(dialog);

        // The allow button issues the permission request, which the shadow records instead of
        // showing a system prompt.
        dialog.allowButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric does not grant on request, so the permissions are granted here and the
        // result callback is delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestHost.idle();

        assertTrue(dialog.granted);
        assertNotNull(activity.gridView);
        // The list loads on another thread, so its end is awaited before counting.
        TestHost.waitForList(activity);
        assertEquals(1, activity.gridView.getAdapter().getCount());
    }
}
