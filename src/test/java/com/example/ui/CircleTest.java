/*
 * Tests the step app's circle page on top of UiTestBase's helpers: publishing and liking a post,
 * refusing empty or over-long text, editing the nickname, commenting and replying, the image
 * viewer, and posting an album photo. openCircle switches the main activity to tab 3 and returns
 * its circle fragment. release types text into the release page, taps publish, and hands the page
 * back so the caller can check whether it finished. Results are read back through the fragment's
 * adapter, CircleModel and StepStore.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.ui.activity.ReleaseDynamicsActivity;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.bean.CircleBean;
import com.example.ui.dialog.ImageSelectorDialog;
import com.example.ui.dialog.ModifyNicknameDialog;
import com.example.ui.fragment.CircleFragment;
import com.example.ui.model.CircleModel;
import com.jalleno.seasons.CommentItem;
import com.jalleno.seasons.StepStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

public class CircleTest extends UiTestBase {

    private CircleFragment openCircle(StepCleanMainActivity activity) {
        tab(activity, 3);
        return activity.circleFragment;
    }

    private static ReleaseDynamicsActivity release(ReleaseDynamicsActivity page, String text) {
        page.contentEditText.setText(text);
        click(page.releaseButton);
        return page;
    }

    @Test
    public void postIsPublishedListedAndLiked() {
        StepCleanMainActivity activity = startMain();
        CircleFragment circle = openCircle(activity);
        assertEquals(12, circle.adapter.getItemCount());

        click(circle.releaseButton);
        // The intent started by the circle fragment is replayed to build the release page.
        ReleaseDynamicsActivity page = Robolectric.buildActivity(ReleaseDynamicsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(release(page, "晨跑5公里").isFinishing());

        // lastClickTime is zeroed and onResume is called by hand so the fragment re-reads its
        // list. The list then holds 13 posts, with the new one first.
        circle.lastClickTime = 0;
        circle.onResume();
        idle();
        assertEquals(13, circle.adapter.getItemCount());
        assertEquals("晨跑5公里", circle.adapter.getData().get(0).getContent());

        RecyclerView.ViewHolder row = circle.recyclerView.findViewHolderForAdapterPosition(0);
        click(row.itemView.findViewById(R.id.iv_give_the_thumbs_up));
        assertTrue(circle.adapter.getItem(0).isThumbsUp());
        // The holder is fetched again so the count text comes from the row as bound after the
        // like.
        row = circle.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.iv_give_the_thumbs_up_value)).getText().toString());
        // saved on the way out, and read back by a new model
        activity.getSupportFragmentManager().beginTransaction().remove(circle).commitNow();
        // The removal was committed with commitNow, so it finishes before the model singleton is
        // cleared and a new CircleModel reads the like back.
        CircleModel.instance = null;
        assertTrue(CircleModel.getInstance(app).getBeans().get(0).isThumbsUp());
    }

    @Test
    public void emptyOrOverLongPostIsRefused() {
        ReleaseDynamicsActivity page = Robolectric.buildActivity(ReleaseDynamicsActivity.class).setup().get();
        // Text of only spaces counts as empty, so the page stays open and shows the empty-content
        // toast.
        assertFalse(release(page, "  ").isFinishing());
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // 501 characters is one over the 500 limit, so the post is refused with the length toast.
        char[] text = new char[501];
        Arrays.fill(text, '跑');
        assertFalse(release(page, new String(text)).isFinishing());
        assertEquals("动态内容不能超过500字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameIsEdited() {
        StepCleanMainActivity activity = startMain();
        CircleFragment circle = openCircle(activity);
        click(circle.editButton);
        ModifyNicknameDialog dialog = circle.nicknameDialog;
        dialog.nicknameEdit.setText("跑者小王");
        click(dialog.confirmView);
        assertEquals("跑者小王", circle.nameText.getText().toString());
        // Confirming updates both the shown name and StepStore, and removes the dialog.
        assertEquals("跑者小王", StepStore.getUserName());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void commentReplyAndImageViewer() {
        StepCleanMainActivity activity = startMain();
        CircleFragment circle = openCircle(activity);
        View row = circle.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The edit icon on the first post opens the comment bar, and sending a comment then shows
        // the review toast.
        click(row.findViewById(R.id.iv_edit));
        assertEquals(View.VISIBLE, circle.commentLayout.getVisibility());
        circle.commentInput.setText("加油");
        click(circle.sendButton);
        assertEquals("内容正在审核", ShadowToast.getTextOfLatestToast());

        row = circle.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the first comment makes the next send a reply to it, so the reply carries that
        // comment's user name and id.
        click(((ViewGroup) row.findViewById(R.id.rv_comment)).getChildAt(0));
        circle.commentInput.setText("谢谢");
        click(circle.sendButton);
        List<CommentItem> comments = circle.adapter.getItem(0).getComments_list();
        assertEquals(2, comments.size());
        assertEquals(comments.get(0).getUserName(), comments.get(1).getReplyName());
        assertEquals(comments.get(0).getCommentId(), comments.get(1).getReplyId());

        row = circle.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The first picture in the post's grid opens the image viewer.
        click(((ViewGroup) row.findViewById(R.id.layout_nine)).getChildAt(0));
        assertEquals(View.VISIBLE, circle.imageWatcher.getVisibility());
        circle.imageWatcher.getChildAt(0).performLongClick(); // saved; the host's media store refuses a file path
        idle();
        assertTrue(new File(CircleFragment.picturePath).length() > 0);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // A tap on the shown picture closes the viewer again.
        click(circle.imageWatcher.getChildAt(0));
        assertEquals(View.GONE, circle.imageWatcher.getVisibility());
    }

    @Test
    public void photoFromTheAlbumIsPosted() throws Exception {
        // Storage permissions are granted so the album pick can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReleaseDynamicsActivity page = Robolectric.buildActivity(ReleaseDynamicsActivity.class).setup().get();
        idle();
        click(page.photoRecyclerView.findViewHolderForAdapterPosition(0).itemView); // the "add" cell
        ImageSelectorDialog dialog = (ImageSelectorDialog) page.getSupportFragmentManager().findFragmentByTag("ImageSelectorDialog");
        click(dialog.albumView);
        // The album option starts a GET_CONTENT pick for a result, which is captured here instead
        // of being launched.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "run.jpg");
        // A 4×4 JPEG is written to the cache directory and returned as the pick's file Uri.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The returned photo joins the page's list.
        assertEquals(1, page.dynamicsList.size());
        // With a photo attached, empty text is accepted and the page finishes.
        assertTrue(release(page, "").isFinishing());
        CircleBean.DataBean post = CircleModel.getInstance(app).getBeans().get(0);
        // The post is stored with item type 2 and the photo's path as its only file.
        assertEquals(2, post.getItemType());
        assertEquals(Arrays.asList(photo.getPath()), post.getFiles());
    }
}
