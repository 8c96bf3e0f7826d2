/*
 * Composes a new post: the user types text into a rich editor and attaches images from the album
 * or the camera, shown three per row in a grid. Both sources first ask for their permission, and
 * their results go through addPhotos, which appends to dynamicsList and hands the list to
 * PhotoAdapter again. The release button checks the trimmed text's length and whether text or
 * images exist, then passes both to CircleModel.addPost and closes the screen.
 */
package com.example.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AlbumLauncher;
import com.jalleno.seasons.ComponentConfig;
import com.jalleno.seasons.ImageLoader3;
import com.jalleno.seasons.MediaHelper;
import com.jalleno.seasons.PermissionCallback;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.PhotoAdapter;
import com.jalleno.seasons.PhotoSelectCallback;
import com.example.libmarketui.R;
import com.example.ui.bean.DynamicsBean;
import com.example.ui.dialog.ImageSelectorDialog;
import com.example.ui.model.CircleModel;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elririx.richeditor.RichEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布动态
 */
public class ReleaseDynamicsActivity extends BaseMvpActivity {

    public RichEditText contentEditText;

    public TextView releaseButton;

    public RecyclerView photoRecyclerView;

    public ImageView backButton;

    public PhotoAdapter photoAdapter;

    /**
     * Chosen images, each wrapped in a DynamicsBean. addPhotos is the only method in this class
     * that appends to the list, and it stops at nine entries. The same list is later passed to
     * addPost.
     */
    public List<DynamicsBean> dynamicsList = new ArrayList<>();

    /**
     * Opens this screen with a plain Intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamics;
    }

    @Override
    public void initView() {
        contentEditText = findViewById(R.id.rich_edit_text);
        releaseButton = findViewById(R.id.tv_release);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        photoRecyclerView = findViewById(R.id.rv_photo);

        // Three columns, so a full set of nine images fills three rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);

        photoRecyclerView.setLayoutManager(linearLayoutManager);

        photoAdapter = new PhotoAdapter(this, dynamicsList);

        photoRecyclerView.setAdapter(photoAdapter);

        // The adapter reports two events: a tap on its add slot, which opens the image-source
        // dialog, and a delete tap, which hands the bean back to the adapter's removeItem.
        photoAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onAddClick() {
                // 选择图片
                ImageSelectorDialog selectorDialog = ImageSelectorDialog.newInstance();

                selectorDialog.setListener(new ImageSelectorDialog.ImageSourceListener() {
                    @Override
                    public void onAlbumSelected() {
                        // Album path: the storage permission group is requested first, and
                        // pickImages runs only from onGranted.
                        PermissionRequest permissionRequest = PermissionRequest.with(ReleaseDynamicsActivity.this);
                        permissionRequest.permission(PermissionNames.Group.STORAGE);
                        permissionRequest.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean alwaysDenied) {
                                // When alwaysDenied is true, the user is sent to the settings page
                                // for the listed permissions; otherwise a short toast reports the
                                // failure and the next tap can ask again.
                                if (alwaysDenied) {
                                    PermissionRequest.openSettings(ReleaseDynamicsActivity.this, permissions);
                                } else {
                                    Toast toast = Toast.makeText(ReleaseDynamicsActivity.this, "获取存储权限失败", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean alwaysDenied) {
                                pickImages();
                            }
                        });
                    }

                    @Override
                    public void onShotSelected() {
                        // The camera path mirrors the album path with the CAMERA permission, and
                        // openCamera runs only once it is granted.
                        PermissionRequest permissionRequest = PermissionRequest.with(ReleaseDynamicsActivity.this);
                        permissionRequest.permission(Manifest.permission.CAMERA);
                        permissionRequest.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean alwaysDenied) {
                                if (alwaysDenied) {
                                    PermissionRequest.openSettings(ReleaseDynamicsActivity.this, permissions);
                                } else {
                                    Toast toast = Toast.makeText(ReleaseDynamicsActivity.this, "获取相机权限失败", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean alwaysDenied) {
                                openCamera();
                            }
                        });
                    }

                    // Closing the dialog without choosing a source does nothing.
                    @Override
                    public void cancel() {

                    }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                selectorDialog.show(supportFragmentManager, "ImageSelectorDialog");
                // The dialog is shown under the tag ImageSelectorDialog, and VdsAgent is then told
                // of the same dialog, as with the toasts and View clicks in this class.
                VdsAgent.showDialogFragment(selectorDialog, supportFragmentManager, "ImageSelectorDialog");
            }

            @Override
            public void onDeleteClick(DynamicsBean bean) {
                photoAdapter.removeItem(bean);
            }
        });

        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //发布
                String contentText = contentEditText.getText().toString().trim();
                if (contentText.length() > 500) {
                    Toast toast = Toast.makeText(ReleaseDynamicsActivity.this, "动态内容不能超过500字", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (!TextUtils.isEmpty(contentText) || dynamicsList.size() != 0) {
                    // finish follows addPost directly, with no check of any result.
                    CircleModel.getInstance(ReleaseDynamicsActivity.this).addPost(contentText, dynamicsList);
                    finish();
                } else {
                    Toast toast = Toast.makeText(ReleaseDynamicsActivity.this, "内容不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
    }

    /**
     * Opens the album picker limited to the free slots, loads its thumbnails, GIFs and bitmaps
     * through ComponentConfig, and passes the chosen photos to addPhotos.
     */
    public final void pickImages() {
        // Emoji holds the slots left out of nine, and is passed to setCount. With 4 photos already
        // chosen it is 5; with nine or more chosen it is zero or negative.
        int Emoji = 9 - dynamicsList.size();
        AlbumBuilder albumBuilder = AlbumLauncher.createAlbum(this, false, new ImageLoader3() {
            @Override
            public void loadPhoto(Context context, String resUrl, ImageView imageView) {
                ComponentConfig.with(context).load(resUrl).apply(MediaHelper.defaultOptions()).into(imageView);
            }

            @Override
            public void loadGif(Context context, String Emoji, ImageView imageView) {
                ComponentConfig.with(context).asGif().load(Emoji).apply(MediaHelper.defaultOptions()).into(imageView);
            }

            @Override
            public void loadBitmap(Context context, String url, ImageView imageView) {
                ComponentConfig.with(context).asBitmap().load(url).into(imageView);
            }

            // No cached bitmap is offered to the picker; this method returns null for every
            // request.
            @Override
            public Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception {
                return null;
            }
        });
        albumBuilder.setCount(Emoji);

        // The callback's paths and isOriginal arguments are not used; addPhotos later reads only
        // each Photo's path field.
        albumBuilder.start(new PhotoSelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean isOriginal) {
                addPhotos(resultPhotos);
            }
        });
    }

    public final void openCamera() {
        AlbumBuilder albumBuilder = AlbumLauncher.createCamera(ReleaseDynamicsActivity.this);
        // The camera's output file is shared through the FileProvider registered under this
        // authority, so the string must match the provider the app declares.
        albumBuilder.setFileProviderAuthority("com.jalleno.seasons");
        albumBuilder.start(new PhotoSelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean isOriginal) {
                addPhotos(resultPhotos);
            }
        });
    }

    /**
     * Appends one DynamicsBean per returned photo while the list holds fewer than nine and skips
     * the rest; for example, with 7 already present and 4 returned, only the first 2 are added. A
     * null or empty result leaves the list and adapter as they were.
     */
    public final void addPhotos(ArrayList<Photo> resultPhotos) {
        if (resultPhotos != null && resultPhotos.size() > 0) {
            for (int k = 0; k < resultPhotos.size(); k++) {
                String path = resultPhotos.get(k).path;
                if (dynamicsList.size() < 9) {
                    DynamicsBean dynamicsBean = new DynamicsBean();
                    dynamicsBean.setImgPath(path);
                    dynamicsBean.setRemove(true);
                    dynamicsList.add(dynamicsBean);
                }
            }
            // setData runs once after the loop rather than once per photo, and only when at least
            // one photo came back.
            photoAdapter.setData(dynamicsList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * No presenters are registered for this screen.
     */
    @Override
    public void initPresenters(List<BasePresenter> list) {}

}
