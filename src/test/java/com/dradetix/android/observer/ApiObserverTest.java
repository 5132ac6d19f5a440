package com.dradetix.android.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.contract.ListHost;
import com.dradetix.baseproject.view.BaseActivityRef;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    static class Host implements BaseActivityRef, ListHost {
        boolean shown;
        boolean showing;

        @Override
        public void addDisposable(Disposable disposable) {
        }

        @Override
        public void showProgressBar(String msg, boolean cancelable) {
            shown = true;
            showing = true;
        }

        @Override
        public void hideProgressBar() {
            showing = false;
        }
    }

    @Test
    public void serverErrorShowsTheServersMessageAndHidesProgress() {
        BaseResponse<?> response = new Gson().fromJson("{\"code\":500,\"msg\":\"余额不足\",\"data\":null}", BaseResponse.class);
        assertFalse(response.isSuccess());
        Host host = new Host();

        // a raw answer that is not a success takes the error path, as a repository's ServerCodeErrorException does
        Observable.<BaseResponse<?>>just(response).subscribe(new ApiObserver<BaseResponse<?>>(host, host) {
            @Override
            protected void onSuccess(BaseResponse<?> data) {
                throw new AssertionError("no data expected");
            }
        });

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(host.shown);
        assertFalse(host.showing);
    }
}
