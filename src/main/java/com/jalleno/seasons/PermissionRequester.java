/*
 * Turns PermissionRequest's callbacks into one Boolean. The request starts when the Observable is
 * subscribed, so each subscription asks again; it emits true and completes once every name is
 * granted, and otherwise emits false.
 */
package com.jalleno.seasons;

import android.support.v4.app.Fragment;

import java.util.List;

import io.reactivex.Observable;

/** Runtime permissions as a call: {@code request(names)} answers true when all of them are granted. */
public class PermissionRequester {
    public final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    public ApiCall<Boolean> request(String... permissions) {
        return ApiCall.from(Observable.create(emitter -> PermissionRequest.with(fragment).permission(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant emits nothing here; the onDenied call that follows it
                        // emits false, so exactly one value is sent.
                        if (all) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                })));
    }
}
