// Stand-in for the "tosdk" ad SDK core (sdk.ad.core): base of its full-screen ad pages. It sets the
// page's layout, runs initView, and records the ad events a page reports (kept for the host to read).
package sdk.ad.core.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdActivity extends FragmentActivity {
    public static final List<String> REPORTED = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /** The ad's own action (the SDK calls it when the ad area is tapped). */
    public void onAdAction() {
    }

    public void reportEvent(StyleAdEntity ad, String event, int sourceType) {
        REPORTED.add(event);
        Log.d("BaseAdActivity", event + " " + sourceType + " " + (ad == null ? "" : ad.tX));
    }
}
