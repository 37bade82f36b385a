// Stands in for a permissions library's settings-dialog activity: asks the user to open this app's
// settings to grant permissions that were denied for good.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import f.a.a.c_2;

public class AppSettingsDialogHolderActivity extends Activity {

    public static Intent a(Context context, c_2 dialog) {
        return new Intent(context, AppSettingsDialogHolderActivity.class)
                .putExtra("rationale", dialog.b).putExtra("title", dialog.c)
                .putExtra("positive", dialog.d).putExtra("negative", dialog.e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("rationale"))
                .setCancelable(false)
                .setPositiveButton(intent.getStringExtra("positive"), (d, w) -> {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                    // This finishes at once without setting a result, unlike the library's
                    // activity, which waits for the settings screen's result and returns it.
                    finish();
                })
                .setNegativeButton(intent.getStringExtra("negative"), (d, w) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
