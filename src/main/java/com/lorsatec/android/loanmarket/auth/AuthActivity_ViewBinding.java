/*
 * Connects AuthActivity's view fields and its back-arrow click handler to views found in the
 * layout, and undoes that on unbind. The one-argument constructor searches the activity's whole
 * window, and the two-argument one does the lookups. The two-argument constructor keeps the
 * clicked view so that unbind can remove its listener. unbind may run only once.
 */
package com.lorsatec.android.loanmarket.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorsatec.android.loanmarket.R;

public class AuthActivity_ViewBinding implements Unbinder {

    private AuthActivity target;
    private View subheaderBackView;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target){
        // The decor view is the root of the window, so every view in the activity's layout can be
        // found from it.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source){
        this.target = target;
        // The description names the field and method that need this view, for the error raised if
        // the id is missing from the layout.
        View view = Utils.findRequiredView(source,R.id.subheader_back,"field 'subheaderBack' and method 'onViewClick'");
        target.subheaderBack = Utils.castView(view,R.id.subheader_back,"field 'subheaderBack'",ImageView.class);

        // Kept only so that unbind can remove the listener later.
        subheaderBackView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.subheaderTitle = Utils.findRequiredViewAsType(source,R.id.subheader_title,"field 'subheaderTitle'",TextView.class);

        target.authTab = Utils.findRequiredViewAsType(source,R.id.auth_tab,"field 'authTab'",SlidingTabLayout.class);

        target.authViewpager = Utils.findRequiredViewAsType(source,R.id.auth_viewpager,"field 'authViewpager'",ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        AuthActivity target = this.target;
        // Clearing target right after this check makes a second call fail with
        // IllegalStateException instead of clearing twice.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.subheaderBack = null;
        target.subheaderTitle = null;
        target.authTab = null;
        target.authViewpager = null;

        // Removing the listener drops its reference to the activity.
        subheaderBackView.setOnClickListener(null);
        subheaderBackView = null;

    }
}
