// Stand-in for the "tosdk" ad SDK core (sdk.ad.core): the "stay for the reward?" dialog shown when a
// coin video is closed early. Its two buttons tell the listener and close the dialog.
package sdk.ad.core.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class RetainDialog extends DialogFragment {
    public Listener listener;

    public interface Listener {
        default void onContinue() {
        }

        default void onQuit() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("再看一会儿就能领取奖励了")
                .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onContinue();
                    }
                })
                .setNegativeButton("放弃奖励", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onQuit();
                    }
                })
                .create();
    }
}
