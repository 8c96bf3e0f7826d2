/*
 * Lets the user edit their nickname. The field is prefilled with the current name from
 * UserManager, and each edit is filtered and stored in newName. The submit button is enabled only
 * while the field holds text. Tapping submit hands newName to UpdatePersonNamePresenter, while
 * back or the finish callback closes the screen through exitOrPopBack. The presenter is created in
 * initPresenters, so that must run before submit can be tapped.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.PersonNameView;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.mvp.presenter.UpdatePersonNamePresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class UpdatePersonNameFragment extends BaseMvpFragment implements PersonNameView {

    @BindView(2131296837)
    public ImageView ivBack;
    @BindView(2131298822)
    public TextView tvTitle;
    @BindView(2131298868)
    public EditText tvUpdateName;
    @BindView(2131296363)
    public View bottomLine;
    @BindView(2131298368)
    public TextView tvBind;
    public UpdatePersonNamePresenter presenter;

    public String newName;
    /**
     * Passes an empty arguments bundle; nothing in this class reads it back.
     */
    public static UpdatePersonNameFragment newInstance() {

        Bundle args = new Bundle();

        UpdatePersonNameFragment fragment = new UpdatePersonNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493172;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("修改昵称");
        // An empty or null stored name leaves the field blank; only a non-empty name is copied in.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getName())){

        }else {
            tvUpdateName.setText(UserManager.getInstance().getUserInfo().getName());
        }

    }

    @Override
    public void initImmersionBar() {
            super.initImmersionBar();
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
    }

    /**
     * Registers the presenter in the list supplied by the base class, alongside keeping it in the
     * field used by onViewClicked.
     */
    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {
        presenter = new UpdatePersonNamePresenter(getActivity());
        mPresenters.add(presenter);
    }

    /**
     * The ids are the ones bound to ivBack and tvBind. Any other id falls through the switch and
     * does nothing.
     */
    @OnClick({2131298368, 2131296837})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296837:
                exitOrPopBack();
                break;
            case 2131298368:
                // Sends the trimmed text last captured by the text watcher, not a fresh read of
                // the field.
                presenter.updateName(newName);
                break;
        }
    }

    @Override
    public void initListener(View rootView) {
        // Rejects spaces and line breaks typed into the name field
        InputFilter emoji = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space or one newline is dropped. Returning
                // null keeps the input unchanged, so pasted text that contains spaces passes
                // whole.
                if (" ".equals(source) || "\n".equals(source)) {
                    return "";
                }
                return null;
            }
        };
        // The length filter caps the field at 14 characters, and both filters run on every edit.
        tvUpdateName.setFilters(new InputFilter[]{emoji, new InputFilter.LengthFilter(14)});
        tvUpdateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // newName keeps a trimmed copy, while the enable check below tests the raw text s.
                newName = s.toString().trim();
                if (TextUtils.isEmpty(s)){
                    setSubmitEnabled(false);
                }else {
                    setSubmitEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the watcher once for the name prefilled in initView, so newName and the submit
        // state match the field from the start.
        tvUpdateName.setText(tvUpdateName.getText());
    }

    /**
     * Swaps the text colour and background between two resource pairs and sets the enabled flag,
     * so a disabled tvBind receives no click events.
     */
    public void setSubmitEnabled(boolean enabled){
        if (enabled){
            tvBind.setTextColor(getResources().getColor(2131099742));
            tvBind.setBackground(getResources().getDrawable(2131232678));
        }else {
            tvBind.setTextColor(getResources().getColor(2131099724));
            tvBind.setBackground(getResources().getDrawable(2131232679));
        }
        tvBind.setEnabled(enabled);
    }

    @Override
    public void finish() {
        exitOrPopBack();
    }
}
