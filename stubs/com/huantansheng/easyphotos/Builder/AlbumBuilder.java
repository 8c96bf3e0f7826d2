// Stand-in for EasyPhotos' AlbumBuilder: opens the system picker (ACTION_GET_CONTENT) or the camera
// (ACTION_IMAGE_CAPTURE into a FileProvider file) and hands the result to the SelectCallback.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class AlbumBuilder {
    private static final int REQUEST_CODE = 0x3A1;
    private final Activity activity;
    private final boolean camera;
    private int count = 1;
    private String authority;

    public AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.authority = fileProviderAuthority;
        return this;
    }

    public void start(SelectCallback callback) {
        if (count <= 0 && !camera) {
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.builder = this;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "EasyPhotosResult").commitNowAllowingStateLoss();
        Intent intent;
        if (camera) {
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            fragment.cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(activity, authority, fragment.cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private String pathOf(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // not a MediaStore row: the Uri itself is the path
            }
            return uri.toString();
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    /** Headless fragment that receives the picker's or the camera's result. */
    public static class ResultFragment extends Fragment {
        AlbumBuilder builder;
        SelectCallback callback;
        File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) { // recreated without its builder: nothing to deliver
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            if (builder.camera) {
                if (cameraFile != null && cameraFile.exists()) {
                    paths.add(cameraFile.getAbsolutePath());
                }
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && paths.size() < builder.count; i++) {
                        paths.add(builder.pathOf(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(builder.pathOf(data.getData()));
                }
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (String path : paths) {
                photos.add(new Photo(path));
            }
            // isOriginal is always false because the system picker offers no original-image
            // choice, while EasyPhotos passes the user's choice there.
            callback.onResult(photos, paths, false);
        }
    }
}
