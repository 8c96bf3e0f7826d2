/*
 * Shows a summary of a finished track that cannot be cancelled: its picture, distance, duration in
 * minutes, pace text and an optional medal, all supplied through setters before the view is built.
 * When the view is created it asks for storage permission. Tapping the close button saves the
 * track bitmap as a JPEG and reports the saved path to ResultListener.onSaved before dismissing.
 * saveTrackWithPermission runs the save task at once, or parks it in pendingTask until a
 * permission or activity result arrives with PERMISSION_REQUEST_CODE. The save runs as an RxJava
 * chain whose Disposable is released in onDestroyView, and saveBitmap fills fileName, savedPath
 * and uriMap for the success consumer.
 */
package com.example.exerciseui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.PermissionCallback;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.PermissionUtils;
import io.reactivex.functions.Function;
import com.jalleno.seasons.StoragePaths;
import io.reactivex.disposables.Disposable;
import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrajectoryResultDialog extends BaseMvpDialogFragment {

    private ResultListener listener;

    /**
     * Indexed by the medal's source type, which must lie between 0 and 5; entry 0 holds no
     * drawable.
     */
    private int[] medalIcons = {0, R.drawable.icon_medal_green, R.drawable.icon_medal_purple,
            R.drawable.icon_medal_blue, R.drawable.icon_medal_pink, R.drawable.icon_medal_dark_blue};

    private Bitmap trackBitmap;
    private ImageView trackImage;
    private ImageView medalImage;
    private ImageView closeButton;
    private TextView kilometreText;
    private TextView timeText;
    private TextView speedText;
    private TextView medalNameText;
    private LinearLayout bottomLayout;
    /**
     * Filled by saveBitmap with the URI of each saved file under its file name; the success
     * consumer uses it to tell whether a URI was built.
     */
    private Map<String, Uri> uriMap;
    private MedalBean medal = null;
    private String kilometre;
    private String speedAllocation;
    /**
     * Replaced by saveBitmap with a timestamped name on each save attempt, so "default" is only
     * the key before the first one.
     */
    private String fileName = "default";
    /**
     * Treated as seconds: initView shows duration / 60 with integer division, so 125 is shown as
     * "2min".
     */
    private int duration;
    /**
     * Set only when a bitmap file was written; until then it stays null, and null is what onSaved
     * receives.
     */
    private String savedPath;
    private Disposable saveDisposable;
    private DelayedTask pendingTask;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trajectory_result;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Created here, so saveBitmap depends on initView having run first.
        uriMap = new HashMap<>();
        trackImage = view.findViewById(R.id.img_track);
        kilometreText = view.findViewById(R.id.tv_kilometre);
        timeText = view.findViewById(R.id.tv_time);
        speedText = view.findViewById(R.id.tv_today_speed_allocation);
        medalNameText = view.findViewById(R.id.tv_medal_name);
        bottomLayout = view.findViewById(R.id.ll_bottom_layout);
        medalImage = view.findViewById(R.id.img_medal);
        closeButton = view.findViewById(R.id.img_trajectory_result_close);
        if (medal != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.VISIBLE);
            medalNameText.setText(medal.getMedalName());
            medalImage.setImageResource(medalIcons[medal.getMedalSrcType()]);
        } else {
            bottomLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.GONE);
        }
        // Without a bitmap the image view keeps whatever the layout defines.
        if (trackBitmap != null) {
            trackImage.setImageBitmap(trackBitmap);
        }
        // Distance and pace text are shown exactly as set; only duration is converted.
        kilometreText.setText(kilometre + "km");
        int minute = duration / 60;
        timeText.setText(String.valueOf(minute) + "min");
        speedText.setText(speedAllocation);
        // Asks for the storage group when the dialog opens. Granting does nothing further here,
        // and a denial only shows a toast, because saving checks the permission again on its own.
        PermissionRequest permissionRequest = PermissionRequest.with(getContext());
        permissionRequest.permission(PermissionNames.Group.STORAGE);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean never) {
                Toast toast = Toast.makeText(getContext(), "获取存储权限失败,请手动前往设置页开启存储权限,否则无法为您提供轨迹图片保存！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        // Closing always goes through a save attempt; the dialog is dismissed only from the save
        // paths, and only when a listener is set.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                saveTrackImage();
            }
        });
    }

    private void saveTrackImage() {
        saveTrackWithPermission(new DelayedTask(1) {
            @Override
            public void run() {
                // Re-checked here because the task also runs after a permission result that may
                // have been a denial; the denied branch still reports savedPath and dismisses.
                if (hasStoragePermission()) {
                    // The first map only hands back the trackBitmap field, and the second map
                    // writes the file. Results are observed on the main thread, so the toasts and
                    // dismiss touch the UI from there.
                    saveDisposable = ApiCall.of("").subscribeOn(MainThreadSchedulerProvider.instance().io())
                            .map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String s) throws Exception {
                                    return trackBitmap;
                                }
                            }).subscribeOn(MainThreadSchedulerProvider.instance().computation())
                            .map(new Function<Bitmap, Uri>() {
                                @Override
                                public Uri apply(Bitmap bitmap) throws Exception {
                                    // saveBitmap returns null when there is no bitmap or the write
                                    // fails. RxJava 2 does not let map emit null, so those cases
                                    // end in the error consumer.
                                    return saveBitmap(bitmap);
                                }
                            }).observeOn(MainThreadSchedulerProvider.instance().mainThread())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    //保存图片成功
                                    if (listener != null) {
                                        // uriMap holds fileName only if saveBitmap built a URI for
                                        // this file, so the success toast appears only in that
                                        // case.
                                        if (uriMap.containsKey(fileName)) {
                                            Toast toast = Toast.makeText(getContext(), "保存轨迹图片成功", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                        }
                                        // Reported even when no toast was shown; savedPath is the
                                        // full path of the written JPEG.
                                        listener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Any error in the chain shows this toast and still reports
                                    // savedPath, which may be null or a path from an earlier save.
                                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败,请前往设置开启存储权限", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    if (listener != null) {
                                        listener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            });
                } else {
                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败,请前往设置开启存储权限", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    if (listener != null) {
                        listener.onSaved(savedPath);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Runs the task now when the storage permission is not denied. Otherwise it keeps the task in
     * pendingTask and asks for WRITE_EXTERNAL_STORAGE with PERMISSION_REQUEST_CODE, so one of the
     * result callbacks below can resume it.
     */
    public void saveTrackWithPermission(DelayedTask delayedTask) {
        boolean hasStoragePermission = hasStoragePermission();
        if (hasStoragePermission) {
            delayedTask.execute();
        } else {
            pendingTask = delayedTask;
            PermissionUtils.requestPermission(this, PERMISSION_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private static final int PERMISSION_REQUEST_CODE = 4008;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the pending task whatever the grant results are; the task checks the permission
        // itself and picks the success or failure path.
        if (requestCode == PERMISSION_REQUEST_CODE && pendingTask != null) {
            pendingTask.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the pending task the same way when the result arrives through onActivityResult
        // with the same request code.
        if (requestCode == PERMISSION_REQUEST_CODE && pendingTask != null) {
            pendingTask.execute();
        }
    }

    /**
     * True unless PermissionUtils reports WRITE_EXTERNAL_STORAGE as denied.
     */
    public boolean hasStoragePermission() {
        boolean denied = PermissionUtils.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return !denied;
    }


    /**
     * Returns null for a null bitmap, a recycled bitmap, a failed write or a failed URI lookup,
     * and sets fileName, savedPath and uriMap as side effects.
     */
    private Uri saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        boolean suc = false;
        File fi = null;
        try {
            File fold = new File(StoragePaths.getDir());
            // Creates the folder and any missing parents when it is absent or not a directory.
            if (!fold.exists() || !fold.isDirectory()) {
                fold.mkdirs();
            }
            // fileName changes here even if the write later fails, so the later uriMap lookup
            // always uses the newest name.
            fileName = "轨迹运动图片" + System.currentTimeMillis();
            String fullName = StoragePaths.getDir() + File.separator + fileName + ".jpg";
            fi = new File(fullName);//默认图片格式为jpg
            // A recycled bitmap is skipped, leaving suc false and savedPath unchanged.
            if (!bitmap.isRecycled()) {
                suc = StoragePaths.saveBitmap(fullName, bitmap);
                if (suc) {
                    savedPath = fullName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = null;
        if (suc && fi != null) {
            // An exception while building the URI is ignored and leaves uri null, so nothing is
            // added to uriMap.
            try {
                // From Android N on, file URIs cannot be handed to other apps. A content URI from
                // the FileProvider registered under the package name plus ".fileprovider" is used
                // there, and older versions take a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".fileprovider", fi);
                } else {
                    uri = Uri.fromFile(fi);
                }
            } catch (Exception e) {
            }
        }
        if (uri != null) {
            // Keyed by the newest fileName, which is the key the success consumer looks up.
            uriMap.put(fileName, uri);
        }
        return uri;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    /**
     * The setters only store values that initView reads, so they must be called before the dialog
     * is shown.
     */
    public void setTrackBitmap(Bitmap bitmap) {
        this.trackBitmap = bitmap;
    }

    public void setKilometre(String kilometre) {
        this.kilometre = kilometre;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSpeedAllocation(String speedAllocation) {
        this.speedAllocation = speedAllocation;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    /**
     * Returns the given listener rather than the dialog; without a listener every save path skips
     * onSaved and dismiss, leaving the dialog open.
     */
    public ResultListener setResultListener(ResultListener listener) {
        this.listener = listener;
        return this.listener;
    }

    public interface ResultListener {

        void onSaved(String path);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the save chain from reaching its consumers, which call getContext and
        // dismiss, after the view is gone.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
