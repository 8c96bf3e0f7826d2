/*
 * Sends a nickname change for the current user. On success, on the main thread, it copies the
 * returned name into the kept UserInfo, saves it, posts UpdateUserInfoEvent and closes the page
 * with a success message. On failure, an ApiException shows its display message and any other
 * error shows a generic retry text.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.PersonNameView;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.event.UpdateUserInfoEvent;
import com.jalleno.seasons.bean.request.UpdateRequest;
import com.jalleno.seasons.bean.response.UserInfo;

/**
 * Saves a new nickname on the server and in the kept user, then closes the page; a name the server
 * refuses (empty, longer than 14) is shown with its reason.
 */
public class UpdatePersonNamePresenter extends BasePresenter<PersonNameView> {

    public UpdatePersonNamePresenter(Context context) {
        super(context);
    }

    public void updateName(String name) {
        UpdateRequest request = new UpdateRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setName(name);
        addDisposable(UserManager.getInstance().updateUserInfo(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(user -> {
                    // Only the name from the server's answer is copied; the kept user's other
                    // fields stay as stored locally.
                    UserInfo current = UserManager.getInstance().getUserInfo();
                    current.setName(user.getName());
                    UserManager.getInstance().saveUserInfo(current);
                    // The event carries the updated user and is posted even if the view has gone,
                    // so subscribers still learn the new name.
                    EventBus2.getDefault().post(new UpdateUserInfoEvent(current));
                    if (getView() != null) {
                        getView().showMessage("昵称修改成功");
                        getView().finish();
                    }
                }, error -> {
                    if (getView() != null) {
                        // Server refusals (such as an empty or too long name) arrive as
                        // ApiException and show the server's reason.
                        getView().showMessage(error instanceof ApiException
                                ? ((ApiException) error).getDisplayMessage() : "昵称修改失败，请重试");
                    }
                }));
    }
}
