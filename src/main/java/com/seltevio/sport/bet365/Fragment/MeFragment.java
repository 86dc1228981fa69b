/*
 * Runs a settings-style screen. onCreateView inflates the layout through BaseFragment, binds
 * views, and then initView creates the Handler and shows the current cache size. Clicks arrive
 * from the binder in onViewClicked, which opens the feedback or about screen, clears the cache, or
 * shows a version notice. Notices are posted through the handler 500 ms later. onDestroyView
 * cancels pending posts before unbinding, so no delayed task touches nulled fields.
 */
package com.seltevio.sport.bet365.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltevio.sport.bet365.AboutActivity;
import com.seltevio.sport.bet365.FeedBackActivity;
import com.seltevio.sport.bet365.R;
import com.seltevio.sport.bet365.Util.CleanDataUtils;
import com.seltevio.sport.bet365.Util.ToastUtil;

import java.util.Objects;

public class MeFragment extends BaseFragment {

    TextView meFankui;
    LinearLayout meQingcuhuancun;
    LinearLayout meBanben;
    TextView meAbout;
    TextView meHuancun;

    /**
     * Created in initView on the thread running onCreateView, so posted runnables run on that
     * thread's looper.
     */
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, which writes to meHuancun.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Only delegates; visibility changes trigger no refresh here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        handler = new Handler();
        // The label shows whatever string CleanDataUtils reports for the activity's cache,
        // unchanged.
        meHuancun.setText(CleanDataUtils.getTotalCacheSize(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1004 with RESULT_OK recomputes the label and recreates the handler;
        // every other result is ignored.
        if(resultCode == Activity.RESULT_OK && requestCode==1004){
            initView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending notices, which would write to the view fields that unbind nulls.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // The cases match the four clickable ids in the binder; meHuancun has no case, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.me_fankui:
                startActivity(new Intent(getActivity(),FeedBackActivity.class));
                break;
            case R.id.me_qingcuhuancun:
                // requireNonNull throws NullPointerException if the fragment is detached and
                // getContext returns null.
                CleanDataUtils.clearAllCache(Objects.requireNonNull(getContext()));
                // The toast and the "0M" label appear after a fixed 500 ms delay, not at a signal
                // from the clearing call, and are dropped if the view is destroyed first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ToastUtil(getActivity())
                                .setTextNoImage("Cache cleared successfully")
                                .Short(getActivity(), "")
                                .showBottom(0, getActivity());
                        meHuancun.setText("0M");
                    }
                },500);
                break;
            case R.id.me_banben:
                // The version message is fixed text shown after the same 500 ms delay; no version
                // lookup happens here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ToastUtil(getActivity())
                                .setTextNoImage("This is the latest version")
                                .Short(getActivity(), "")
                                .showBottom(0, getActivity());
                    }
                },500);
                break;
            case R.id.me_about:
                startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
        }
    }
}
