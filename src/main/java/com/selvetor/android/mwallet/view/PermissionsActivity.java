/*
 * Base activity that requests runtime permissions and then runs caller-supplied callbacks.
 * requestPermissions stores the callbacks and flags in fields, then either starts the granted
 * callback at once, shows a dialog pointing to the app settings, or records each permission in
 * shared preferences and raises the system prompt. The outcome arrives in
 * onRequestPermissionsResult, or in onActivityResult when the user returns from settings.
 * checkPermissions then runs the granted or denied callback and clears the stored state. onCreate
 * must run first, because it opens the preferences that requestPermissions reads.
 */
package com.selvetor.android.mwallet.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.smartwallet.R;

public class PermissionsActivity extends FragmentActivity {
    /**
     * Shared with OpenSettingsRunnable, so onActivityResult can recognise a return from the
     * settings screen.
     */
    private final int PERMISSION_REQUEST_CODE = 1005;
    public static final int PERMISSION_CAMERA_CODE = 1006;
    public static final int PERMISSION_CONTACTS_CODE = 1007;
    public static final int PERMISSION_PHONE_CODE = 1008;
    private static PermissionsActivity permissionsActivity;
    /**
     * The same keys appear as literals in onRequestPermissionsResult.
     */
    private final String KEY_PERMISSION_CAMERA_FIRST_TIME = "camera_first";
    private final String KEY_PERMISSION_CONTACTS_FIRST_TIME = "contacts_first";
    /**
     * These fields are package-visible so the helper runnables can read them when they run.
     * requestPermissions sets them and checkPermissions resets them.
     */
    Runnable permissionGrantedRunnable;
    Runnable permissionDeniedRunnable;
    boolean isPermissionRunnableAsync;
    private String[] permissions;
    /**
     * Preferences file "permission_shared". A key named after a permission marks that it was
     * requested before; camera_first and contacts_first track repeated denials.
     */
    private SharedPreferences permissionShared;
    boolean showLoading;
    SharedPreferences prefs = null;

    public void requestPermissions(int requestCode, String[] permissions,
            Runnable permissionGrantedRunnable, Runnable permissionDeniedRunnable,
            boolean isPermissionRunnableAsync, boolean showLoading, String permissionDeniedMsg) {
        this.permissions = permissions;
        this.permissionGrantedRunnable = permissionGrantedRunnable;
        this.permissionDeniedRunnable = permissionDeniedRunnable;
        this.isPermissionRunnableAsync = isPermissionRunnableAsync;
        this.showLoading = showLoading;

        // 'R' is 82, so the check runs only on API 23 and above. On older versions, or with a null
        // array, the granted callback starts directly.
        if (permissions != null && (Build.VERSION.SDK_INT >= 23 ? 'R' : 24) != 24) {
            boolean allPermissionsAreGranted = false;
            int permissionsIndex = 0;
            // Stops at the first permission not granted (0 means granted). An empty array counts
            // as all granted.
            do {
                if (permissionsIndex >= permissions.length) {
                    allPermissionsAreGranted = true;
                    break;
                } else if (ActivityCompat.checkSelfPermission(this, permissions[permissionsIndex]) != 0) {
                    break;
                } else {
                    permissionsIndex++;
                }
            } while (true);

            // Continues only when at least one permission is missing.
            if ((allPermissionsAreGranted ? '1' : '0') != '1') {
                boolean shouldShowRationale = true;
                int permissionsIndex2 = 0;
                while (true) {
                    if (permissionsIndex2 < permissions.length) {
                        // A single false result for any missing permission that was requested
                        // before is enough to show the settings dialog instead of the system prompt.
                        if (ActivityCompat.checkSelfPermission(this, permissions[permissionsIndex2]) != 0
                                && this.permissionShared.contains(permissions[permissionsIndex2])
                                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[permissionsIndex2])) {
                            shouldShowRationale = false;
                            break;
                        } else {
                            permissionsIndex2++;
                        }
                    } else {
                        // Reached after every permission has been checked without a match, so the
                        // normal system prompt is used.
                        shouldShowRationale = true;
                        break;
                    }
                }

                // Some permission can no longer be requested in-app: point the user to the settings
                if (!shouldShowRationale) {
                    // The caller's message replaces the generic one, and one explanation line is
                    // then appended per recognised permission, in array order. For example, CAMERA
                    // followed by READ_CONTACTS gives message, camera line, contacts line.
                    // Requesting both storage permissions appends the storage line twice.
                    String message = getString(R.string.general_failure_message);
                    if (permissionDeniedMsg != null) {
                        message = permissionDeniedMsg;
                    }

                    for (int permissionsIndex3 = 0; permissionsIndex3 < permissions.length; permissionsIndex3++) {
                        if (permissions[permissionsIndex3].equals("android.permission.READ_CONTACTS")) {
                            message = message + "\n" + getString(R.string.activity_permission_contacts_message);
                        } else if (permissions[permissionsIndex3].equals("android.permission.READ_PHONE_STATE")) {
                            message = message + "\n" + getString(R.string.permission_phone_message);
                        } else if (permissions[permissionsIndex3].equals("android.permission.WRITE_EXTERNAL_STORAGE") ||
                                permissions[permissionsIndex3].equals("android.permission.READ_EXTERNAL_STORAGE")) {
                            message = message + "\n" + getString(R.string.permission_storage_message);
                        } else if (permissions[permissionsIndex3].equals("android.permission.CAMERA")) {
                            message = message + "\n" + getString(R.string.permission_camera_message);
                        } else if (permissions[permissionsIndex3].equals("android.permission.ACCESS_COARSE_LOCATION") ||
                                permissions[permissionsIndex3].equals("android.permission.ACCESS_FINE_LOCATION")) {
                            message = message + "\n" + getString(R.string.permission_location_message);
                        }
                    }

                    runOnUiThread(new ShowRationaleRunnable(this, message));
                    // The method returns without clearing the fields, so the denied callback is
                    // still available if the dialog is cancelled.
                    return;
                }
                // Marks each permission as requested, so a later call can tell a first request
                // from one the system will no longer prompt for.
                SharedPreferences.Editor requestedEditor = this.permissionShared.edit();
                for (String requestedPermission : permissions) {
                    requestedEditor.putBoolean(requestedPermission, true);
                }
                requestedEditor.apply();
                // This two-argument overload is the platform Activity method; its outcome arrives
                // in onRequestPermissionsResult.
                requestPermissions(permissions, requestCode);
            } else {
                startPermissionGrantedRunnable();
            }
        } else {
            startPermissionGrantedRunnable();
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true otherwise, including for
     * an empty array.
     */
    public boolean isPermissionsGranted(String[] permissions) {
        boolean isPermissionsGranted = false;

        for (int index = 0; index < permissions.length; index++) {

            if (ActivityCompat.checkSelfPermission(this, permissions[index]) != 0) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index]);
                return isPermissionsGranted;
            }
        }
        isPermissionsGranted = true;
        return isPermissionsGranted;
    }

    /**
     * Package-visible so the cancel action in ShowRationaleRunnable can call it.
     */
    final void startPermissionDeniedRunnable() {
        runOnUiThread(new DeniedRunnable(this));
    }

    private void startPermissionGrantedRunnable() {
        // 'U' is 85, so the runnable is posted only when a granted callback exists.
        if ((this.permissionGrantedRunnable != null ? 'Y' : 'U') != 85) {
            runOnUiThread(new GrantedRunnable(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE.
        this.permissionShared = getSharedPreferences("permission_shared", 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callbacks follow every requested permission; the bookkeeping below examines only
        // the first permission and its result; -1 means denied.
        checkPermissions();
        if (grantResults.length > 0 && grantResults[0] == -1) {
            // The system would still show its prompt again; the first such denial stores false in
            // the matching first-time key.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                if (permissions[0].equals("android.permission.CAMERA") &&
                        !this.permissionShared.contains("camera_first")) {
                    this.permissionShared.edit().putBoolean("camera_first", false).commit();
                }

                if (permissions[0].equals("android.permission.READ_CONTACTS") &&
                        !this.permissionShared.contains("contacts_first")) {
                    this.permissionShared.edit().putBoolean("contacts_first", false).commit();
                }

            } else {
                if (permissions[0].equals("android.permission.CAMERA")) {
                    // 'G' is 71, so this branch is taken when camera_first already exists.
                    if ((this.permissionShared.contains("camera_first") ? 'S' : 'G') != 71) {
                        if (this.permissionShared.getBoolean("camera_first", false)) {
                            // Asks again with no callbacks. The permission is already recorded and
                            // has no rationale, so requestPermissions shows the settings dialog
                            // with the generic message and the camera line.
                            requestPermissions(requestCode, permissions, null, null, false, false, null);
                        } else {
                            // For example, a denial with rationale stores false; a later denial
                            // without rationale reaches this line and stores true; the next such
                            // denial leads to the settings dialog.
                            this.permissionShared.edit().putBoolean("camera_first", true).commit();
                        }
                    } else {
                        this.permissionShared.edit().putBoolean("camera_first", true).commit();
                    }
                }

                if (permissions[0].equals("android.permission.READ_CONTACTS")) {
                    // Same sequence as the camera branch, with the branches written in the
                    // opposite order.
                    if (this.permissionShared.contains("contacts_first")) {
                        if (!this.permissionShared.getBoolean("contacts_first", false)) {
                            this.permissionShared.edit().putBoolean("contacts_first", true).commit();
                        } else {
                            requestPermissions(requestCode, permissions, null, null, false, false, null);
                        }
                    } else {
                        this.permissionShared.edit().putBoolean("contacts_first", true).commit();
                    }
                }
            }
        }
    }

    private void checkPermissions() {
        // ':' is 58, so this runs only on API 23 and above, where the platform checkSelfPermission
        // exists. The null check makes any repeat call a no-op once the fields below have been
        // cleared.
        if (this.permissions != null && (Build.VERSION.SDK_INT >= 23 ? ':' : 'Y') == 58) {
            int index;
            boolean allPermissionsAreGranted = true;

            for (index = 0; index < this.permissions.length; index++) {
                // '*' marks a permission that is not granted.
                if ((checkSelfPermission(this.permissions[index]) != 0 ? '*' : 'H') == '*') {
                    allPermissionsAreGranted = false;
                    break;
                }
            }

            if (allPermissionsAreGranted) {
                if (this.permissionGrantedRunnable != null) {
                    startPermissionGrantedRunnable();
                }
            } else if (this.permissionDeniedRunnable != null) {
                startPermissionDeniedRunnable();
            }

            // The fields are cleared only after the callback has been started, because
            // DeniedRunnable and GrantedRunnable read them when they run.
            this.permissions = null;
            this.permissionGrantedRunnable = null;
            this.permissionDeniedRunnable = null;
            this.isPermissionRunnableAsync = false;
            this.showLoading = false;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the settings screen opened with code 1005 triggers the re-check.
        if ((requestCode == PERMISSION_REQUEST_CODE ? 'S' : '\u0018') == 'S') {
            checkPermissions();
        }
    }

    public boolean isPermissionGranted(String grantedPermission, int requestCode) {
        // 0 is PERMISSION_GRANTED.
        if (ActivityCompat.checkSelfPermission(this, grantedPermission) == 0) {
            return true;
        } else {
            return false;
        }
    }


}
