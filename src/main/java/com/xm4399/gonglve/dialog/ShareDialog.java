/*
 * Bottom-anchored share sheet for an ArticleAndVideoBean. show() stores the article, builds a
 * transparent Dialog half the screen tall and wires every button to onClick, which routes by view
 * id to one action. WeChat, WeChat Moments, QQ and QZone go through ShareSDK with the article's
 * title, picture URL and link, each with its own listener. Sina opens SinaShareActivity with the
 * article as an extra, and copy link puts the URL on the clipboard. The listeners read the
 * package-visible context and dialog fields, so show() must run before any share starts.
 */
package com.xm4399.gonglve.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action.SinaShareActivity;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

public class ShareDialog implements OnClickListener {

    private LinearLayout wechatButton, wechatMomentsButton, sinaButton, qqButton, qzoneButton, copyLinkButton;
    private TextView cancelButton;
    private View view;
    /**
     * Created in show(); shared with the share listeners, which dismiss it.
     */
    Dialog dialog;
    /**
     * Replaced on each show(); every share action reads title, picture URL and link from it.
     */
    private ArticleAndVideoBean article;
    Context context;

    public ShareDialog(Context context) {
        this.context = context;
    }

    /**
     * Runs only after show() has inflated view; all seven clickables use this object as listener,
     * so onClick must handle each id.
     */
    private void bindViews() {
        wechatButton = (LinearLayout) view.findViewById(R.id.wechat_button);
        wechatMomentsButton = (LinearLayout) view.findViewById(R.id.wechat_moments_button);
        sinaButton = (LinearLayout) view.findViewById(R.id.sina_button);
        qqButton = (LinearLayout) view.findViewById(R.id.qq_button);
        qzoneButton = (LinearLayout) view.findViewById(R.id.qzone_button);
        copyLinkButton = (LinearLayout) view.findViewById(R.id.copy_link);
        cancelButton = (TextView) view.findViewById(R.id.share_cancel);
        wechatButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        copyLinkButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Without an installed WeChat client only a toast appears and the dialog stays open; otherwise
     * it stays open until WechatShareListener reports an outcome.
     */
    private void shareWechat() {
        try {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            if (!wechat.isClientValid()) {
                CommonUtils.showToast(context, "请先安装微信客户端！");
            } else {
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(article.getTitle());
                sp.setText(article.getTitle());
                sp.setImageUrl(article.getPicUrl());
                sp.setUrl(article.getUrl());
                sp.setShareType(4);
                wechat.setPlatformActionListener(new WechatShareListener(this)); // 设置分享事件回调
                wechat.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(context, "微信好友分享失败");
            dialog.dismiss();
        }
    }

    /**
     * Same flow as shareWechat, with its own failure text and WechatMomentsShareListener.
     */
    private void shareWechatMoments() {
        try {
            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            if (!wechatMoments.isClientValid()) {
                CommonUtils.showToast(context, "请先安装微信客户端！");
            } else {
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(article.getTitle());
                sp.setText(article.getTitle());
                sp.setImageUrl(article.getPicUrl());
                sp.setUrl(article.getUrl());
                sp.setShareType(4);
                wechatMoments.setPlatformActionListener(new WechatMomentsShareListener(this)); // 设置分享事件回调
                wechatMoments.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(context, "微信朋友圈分享失败");
            dialog.dismiss();
        }
    }

    private void shareSina() {
        // Dismisses before starting the activity; the article travels under the key
        // articleVideoBean, so ArticleAndVideoBean must be Serializable.
        dialog.dismiss();
        Intent intent = new Intent(context, SinaShareActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("articleVideoBean", article);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Dismisses right after share() returns rather than in the callback, so QqShareListener only
     * toasts.
     */
    private void shareQq() {
        try {
            Platform qQ = ShareSDK.getPlatform(QQ.NAME);
            if (!qQ.isClientValid()) {
                CommonUtils.showToast(context, "请先安装QQ客户端！");
            } else {
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setTitleUrl(article.getUrl()); // 标题的超链接
                sp.setText(article.getTitle());
                sp.setImageUrl(article.getPicUrl());
                sp.setShareType(4);
                qQ.setPlatformActionListener(new QqShareListener(this));
                qQ.share(sp);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(context, "分享失败");
            dialog.dismiss();
        }
    }

    /**
     * No installed-client check is made, and this method closes the dialog only when an exception
     * occurs.
     */
    private void shareQzone() {
        try {
            QZone.ShareParams sp;
            sp = new QZone.ShareParams();
            sp.setTitleUrl(article.getUrl()); // 标题的超链接
            sp.setText(article.getTitle());
            sp.setImageUrl(article.getPicUrl());
            sp.setShareType(4);
            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
            // 设置分享事件回调
            qzone.setPlatformActionListener(new ShareCallback(this));
            qzone.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(context, "分享失败");
            dialog.dismiss();
        }
    }

    private void copyLink() {
        // Uses the text-only setText of android.content.ClipboardManager; the dialog closes after
        // the toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(article.getUrl());
        CommonUtils.showToast(context, "复制链接成功");
        dialog.dismiss();
    }

    private void cancel() {
        dialog.dismiss();
    }

    /**
     * The article is stored even when context is null, but then no dialog is built.
     */
    public void show(ArticleAndVideoBean article) {
        this.article = article;
        if(context != null) {
            dialog = new Dialog(context, R.style.TransparentDialog);
            // 设置点击alertdialog外是否消失
            dialog.setCanceledOnTouchOutside(true);
            // Shown before the window is sized and given its content, as in AlertPopup.
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);// 此处可以设置dialog显示的位置
            lp.width = StoragePaths.screenWidth;
            // Full width and half the stored screen height, e.g. 1920 / 2 = 960 pixels, pinned to
            // the bottom by the gravity above.
            lp.height = StoragePaths.screenHeight / 2;
            window.setAttributes(lp);
            view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
            window.setContentView(view);
            bindViews();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the seven bound in bindViews fall to default and do nothing.
        switch (v.getId()) {
            case R.id.wechat_button:
                shareWechat();
                break;
            case R.id.wechat_moments_button:
                shareWechatMoments();
                break;
            case R.id.sina_button:
                shareSina();
                break;
            case R.id.qq_button:
                shareQq();
                break;
            case R.id.qzone_button:
                shareQzone();
                break;
            case R.id.copy_link:
                copyLink();
                break;
            case R.id.share_cancel:
                cancel();
                break;

            default:
                break;
        }
    }
}
