// Stand-in for the "tosdk" ad SDK's toast helper (util.ToastUtil): a short toast on the app context.
package util;

import android.widget.Toast;

import com.jalleno.seasons.AppUtils;

public class ToastUtil {
    public static void show(String message) {
        if (AppUtils.getContext() != null) {
            Toast.makeText(AppUtils.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
