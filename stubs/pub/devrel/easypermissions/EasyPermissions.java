/*
 * Stand-in for the EasyPermissions library (pub.devrel.easypermissions), which no registry serves for the
 * support library: checks and requests runtime permissions through ContextCompat/ActivityCompat.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is shown first when the user has refused them before. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
