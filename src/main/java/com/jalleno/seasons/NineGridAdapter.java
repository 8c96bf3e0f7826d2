/*
 * Feeds a NineGridView with ImageViews, one per string in the list, loading each through
 * ComponentConfig with options sized once in the constructor. A string from "0" to "19" selects
 * one of the bundled avatar drawables, any other non-empty string is loaded as a URL, and a null
 * or empty string shows a plain grey colour. The same options and transition objects are shared by
 * every cell.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.libmarketui.R;
import com.example.ui.view.NineGridView;

import java.util.List;

public class NineGridAdapter implements NineGridView.NineGridAdapter<String> {
    public Context context;
    public ImageOptionsBuilder requestOptions;
    public MediaHelper transitionOptions;
    public List<String> urls;
    /**
     * Twenty entries, indexed by the strings "0" to "19" that getView accepts as avatar choices.
     */
    public int[] avatarIcons = {R.drawable.icon_circle_user1, R.drawable.icon_circle_user2, R.drawable.icon_circle_user3, R.drawable.icon_circle_user4, R.drawable.icon_circle_user5, R.drawable.icon_circle_user6, R.drawable.icon_circle_user7, R.drawable.icon_circle_user8, R.drawable.icon_circle_user9, R.drawable.icon_circle_user10, R.drawable.icon_circle_user11, R.drawable.icon_circle_user12, R.drawable.icon_circle_user13, R.drawable.icon_circle_user14, R.drawable.icon_circle_user15, R.drawable.icon_circle_user16, R.drawable.icon_circle_user17, R.drawable.icon_circle_user18, R.drawable.icon_circle_user19, R.drawable.icon_circle_user20};

    public NineGridAdapter(Context _context, ImageOptionsBuilder optionsBuilder, MediaHelper _transitionOptions, List<String> list) {
        this.context = _context;
        this.transitionOptions = _transitionOptions;
        this.urls = list;
        // The cell width is the screen width minus two 4 dp gaps and 54 dp, split in three. E.g. a
        // 1080 px screen at density 3 gives 1080 - 24 - 162 = 894, so cells are 298 px, and a
        // single-image list gets 298 x 447.
        int imgSize = (ScreenUtil.getScreenWidth(this.context) - (DensityUtil.dip2px(_context, 4.0f) * 2)) - DensityUtil.dip2px(_context, 54.0f);
        int imgSize2 = imgSize / 3;
        // This is decided from the list size at construction; later changes to the list do not
        // resize the cells.
        if (this.urls.size() > 1) {
            this.requestOptions = optionsBuilder.size(imgSize2, imgSize2);
        } else {
            this.requestOptions = optionsBuilder.size(imgSize2, (imgSize2 * 3) / 2);
        }
    }

    @Override // com.example.ui.view.NineGridView.NineGridAdapter
    public int getCount() {
        List<String> list = this.urls;
        // A null list reports no cells.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // com.example.ui.view.NineGridView.NineGridAdapter
    public View getView(int position, View convertView) {
        ImageView imageView;
        // A recycled view is reused as is, so the background and layout params set here apply only
        // to newly created views.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.cf2f2f2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        } else {
            imageView = (ImageView) convertView;
        }
        String url = this.urls.get(position);
        if (url != null && !url.equals("")) {
            this.requestOptions.copy(R.color.color_grey_cccccc).placeholder(R.color.color_grey_cccccc);
            // Only exact matches count, so "07" or " 7" fail these checks and are loaded as URLs;
            // parseInt below therefore only sees values 0 to 19, all within avatarIcons.
            if (TextUtils.equals("0", url) || TextUtils.equals("1", url) || TextUtils.equals("2", url) || TextUtils.equals("3", url) || TextUtils.equals("4", url) || TextUtils.equals("5", url) || TextUtils.equals("6", url) || TextUtils.equals("7", url) || TextUtils.equals("8", url) || TextUtils.equals("9", url) || TextUtils.equals("10", url) || TextUtils.equals("11", url) || TextUtils.equals("12", url) || TextUtils.equals("13", url) || TextUtils.equals("14", url) || TextUtils.equals("15", url) || TextUtils.equals("16", url) || TextUtils.equals("17", url) || TextUtils.equals("18", url) || TextUtils.equals("19", url)) {
                ComponentConfig.with(this.context).load(Integer.valueOf(this.avatarIcons[Integer.parseInt(url)])).options(this.requestOptions).transition(this.transitionOptions).into(imageView);
            } else {
                ComponentConfig.with(this.context).load(url).options(this.requestOptions).transition(this.transitionOptions).into(imageView);
            }
        } else {
            this.requestOptions.copy(R.color.color_grey_cccccc).placeholder(R.color.color_grey_cccccc);
            ComponentConfig.with(this.context).load(Integer.valueOf(R.color.color_grey_cccccc)).options(this.requestOptions).transition(this.transitionOptions).into(imageView);
        }
        return imageView;
    }
}
