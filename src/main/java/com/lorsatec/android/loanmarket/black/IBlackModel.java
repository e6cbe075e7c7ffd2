/*
 * Model contract: verify sends a name and ID card and reports each ApiResult to the given
 * Observer.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IBlackModel extends IModel{

    void verify(String username, String idcard, Observer<ApiResult<Object>> observer);
}
