/*
 * Builds a toast through chained calls. The first constructor inflates toast_view and sizes its
 * layout to screen width minus 14 dp; setTextNoImage writes into its text view. Then a duration
 * method (Short, Long or Indefinite) runs, and a show method sets gravity and shows the toast. A
 * duration method keeps the custom view unless addView has left it with more than one child; in
 * that case it swaps in a plain text toast of msg. MeFragment uses setTextNoImage, then Short,
 * then showBottom.
 */
package com.seltevio.sport.bet365.Util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltevio.sport.bet365.R;

public class ToastUtil {

    private LinearLayout layoutAll;
    private TextView textview;
    private LinearLayout toastView;
    private Toast toast;

    public ToastUtil(Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.toast_view, null);
        textview = view.findViewById(R.id.toast_tv);
        this.layoutAll = view.findViewById(R.id.toast_layout);
        // If dpToPx returned 42 on a 1080-pixel-wide screen, width would be 1038; the float result
        // is truncated to int.
        int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels - SystemUtil.dpToPx(14,ctx));
        this.layoutAll.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        this.toast = new Toast(ctx);
        this.toast.setView(view);
    }

    /**
     * Uses the caller's view and duration as given, without inflating toast_view.
     */
    public ToastUtil(Context ctx, View vi, int d) {
        this.toast = new Toast(ctx);
        this.toast.setView(vi);
        this.toast.setDuration(d);
    }

    public void dissmiss(){
        toast.cancel();
    }

    public ToastUtil addView(View vi, int index) {
        // After this, the child count of the toast view decides whether the duration methods keep
        // this toast.
        this.toastView = (LinearLayout) this.toast.getView();
        this.toastView.addView(vi, index);
        return this;
    }

    /**
     * 设置无图片文本内容方法
     * @param content 文本内容
     */
    public ToastUtil setTextNoImage(String content){
        textview.setText(content);
        return this;
    }

    public ToastUtil Short(Context ctx, CharSequence msg) {
        // With toastView still null the custom toast keeps its view and gets LENGTH_SHORT; after
        // addView leaves two children, makeText builds a new toast from msg and toastView resets.
        if (this.toast != null && (this.toastView ==null || toastView.getChildCount() <= 1)) {
            this.toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            this.toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
            this.toastView = null;
        }
        return this;
    }

    public ToastUtil Long(Context ctx, CharSequence msg) {
        if (this.toast != null && (this.toastView == null || toastView.getChildCount() <= 1)) {
            this.toast.setDuration(Toast.LENGTH_LONG);
        } else {
            this.toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
            this.toastView = null;
        }
        return this;
    }

    /**
     * The duration is passed unchanged to setDuration or makeText, with no range check.
     */
    public ToastUtil Indefinite(Context ctx, CharSequence msg, int duration) {
        if (this.toast != null && (this.toastView == null ||toastView.getChildCount() <= 1)) {
            this.toast.setDuration(duration);
        } else {
            this.toast = Toast.makeText(ctx, msg, duration);
            this.toastView = null;
        }
        return this;
    }

    public ToastUtil show(int dp, Context mCtx) {
        // Placed at the top, offset downward by dp converted with dpToPx.
        this.toast.setGravity(Gravity.TOP, 0, (int) SystemUtil.dpToPx(dp, mCtx));
        this.toast.show();
        return this;
    }

    public ToastUtil show() {
        // Centered with no offset.
        this.toast.setGravity(Gravity.CENTER, 0, 0);
        this.toast.show();
        return this;
    }

    public ToastUtil showBottom(int dp, Context mCtx) {
        // Offset up from the bottom; MeFragment passes 0, so it sits at the bottom edge.
        this.toast.setGravity(Gravity.BOTTOM, 0, (int)SystemUtil.dpToPx(dp, mCtx));
        this.toast.show();
        return this;
    }

    /**
     * Returns the current toast, which a duration method may have replaced.
     */
    public Toast getToast(){
        return toast;
    }
}
