/*
 * Requests a page of the invite list through the model and maps the observer's callbacks onto the
 * view. It shows progress on subscribe, passes on each result, hides progress when the stream
 * ends, and shows an error message when it fails. onDestory releases the model first, then the
 * view.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserInvite;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthPresenter implements IAuthPresenter {

    private IAuthView iAuthView;
    private IAuthModel iAuthModel;

    public AuthPresenter(IAuthView iAuthView, IAuthModel iAuthModel){
        this.iAuthView = iAuthView;
        this.iAuthModel = iAuthModel;
    }

    @Override
    public void authList(int type, int pageIndex, int pageSize){
        iAuthModel.authList(type, pageIndex, pageSize, new Observer<ApiResult<UserInvite>>() {
            @Override
            public void onSubscribe(Disposable d){
                // Runs when the request is subscribed, before any result, so the view shows
                // progress before authListCallbacl is called.
                iAuthView.showProgress(Constants.TIP_PROCESSING);
            }

            @Override
            public void onNext(ApiResult<UserInvite> apiResult){
                iAuthView.authListCallbacl(apiResult);
            }

            @Override
            public void onError(Throwable e){
                iAuthView.hideProgress();
                iAuthView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete(){
                iAuthView.hideProgress();
            }
        });
    }

    @Override
    public void onDestory(){
        // The null check lets onDestory run a second time without failing.
        if(null != iAuthModel){
            iAuthModel.onDestory();
            iAuthModel = null;
        }
        iAuthView = null;
    }
}
