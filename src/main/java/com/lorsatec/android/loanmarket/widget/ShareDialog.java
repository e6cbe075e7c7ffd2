/*
 * Share sheet built on BaseDialog. The constructor inflates the layout and routes taps on the
 * close icon and the four target rows to onClick. Every handled tap dismisses the inherited dialog
 * and then reports the chosen ShareTypeEnum to the listener, with CLOSE for the close icon. The
 * listener is required at construction.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.ShareTypeEnum;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    ImageView ivClose;
    TextView tvSave;
    EditText etInterestRate;
    EditText etDay;
    EditText etOverdueRate;

    onShareListener onShareListener;

    public ShareDialog(Context mContext, onShareListener onShareListener) {
        super(mContext);

        // Checked before inflating, so a null listener fails at once instead of on the first tap.
        if (onShareListener == null) {
            throw new NullPointerException("参数空异常");
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_dialog, null);
        addContentView(view);
        ivClose = view.findViewById(R.id.share_dialog_close);

        //微信好友
        LinearLayout wechat = view.findViewById(R.id.share_dialog_wechat);
        wechat.setOnClickListener(this);

        //微信圈
        LinearLayout wechatmoments = view.findViewById(R.id.share_dialog_wechatmoments);
        wechatmoments.setOnClickListener(this);

        //qq好友
        LinearLayout qq = view.findViewById(R.id.share_dialog_qq);
        qq.setOnClickListener(this);

        //qq空间
        LinearLayout qzone = view.findViewById(R.id.share_dialog_qzone);
        qzone.setOnClickListener(this);

        ivClose.setOnClickListener(this);
        this.onShareListener = onShareListener;
    }

    @Override
    public void show() {
        // The window animation is set before show so the opening uses it; the window is
        // null-checked first.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.anim_dialog);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before calling back, so the listener runs after the dialog is
        // closed. Views with other ids are ignored.
        if (v.getId() == R.id.share_dialog_close) {
            dialog.dismiss();
            onShareListener.share(ShareTypeEnum.CLOSE);

        } else if (v.getId() == R.id.share_dialog_wechat) {
            dialog.dismiss();
            onShareListener.share(ShareTypeEnum.WECHAT);
        } else if (v.getId() == R.id.share_dialog_wechatmoments) {
            dialog.dismiss();
            onShareListener.share(ShareTypeEnum.WECHATMONENTS);
        } else if (v.getId() == R.id.share_dialog_qq) {
            dialog.dismiss();
            onShareListener.share(ShareTypeEnum.QQ);
        } else if (v.getId() == R.id.share_dialog_qzone) {
            dialog.dismiss();
            onShareListener.share(ShareTypeEnum.QZONE);
        }
    }

    /**
     * Receives the picked type. ShareUtil.share throws on CLOSE, so callers handle CLOSE before
     * sharing.
     */
    public interface onShareListener {
        /**
         * 分享
         *
         * @param shareTypeEnum shareTypeEnum
         */
        void share(ShareTypeEnum shareTypeEnum);
    }
}
