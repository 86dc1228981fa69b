/*
 * Home screen fragment: a banner of three local images and six sections, each a title text view
 * with an image that tapping the title shows or hides. ButterKnife.bind fills the view fields
 * through HomeFragment$$ViewBinder, which also routes title clicks to onViewClicked. Each
 * section's boolean flag records whether its image was last made visible.
 */
package com.seltevio.sport.bet365.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.seltevio.sport.bet365.R;

public class HomeFragment extends BaseFragment {
    BGABanner homeBanner;
    TextView groupdetaila;
    ImageView groupdetailaImage;
    TextView groupdetailb;
    ImageView groupdetailbImage;
    TextView groupdetailc;
    ImageView groupdetailcImage;
    TextView groupdetaild;
    ImageView groupdetaildImage;
    TextView groupdetaile;
    ImageView groupdetaileImage;
    TextView groupdetailf;
    ImageView groupdetailfImage;
    /**
     * All flags start false, so the first tap on a title makes its image VISIBLE whatever the
     * layout set.
     */
    boolean groupa=false,groupb=false,groupc=false,groupd=false,groupe=false,groupf=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Must run before initView, which uses homeBanner; before binding that field is null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {

        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // 设置数据源
        homeBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.banner1, R.drawable.banner2, R.drawable.banner3);
        homeBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            }
        });

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The view's id selects the section. Trace for section a: groupa is false, a tap sets the
     * image VISIBLE and groupa true; a second tap sets it GONE and groupa false. An id outside the
     * six cases does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.groupdetaila:
                if(groupa){
                    groupdetailaImage.setVisibility(View.GONE);
                }else{
                    groupdetailaImage.setVisibility(View.VISIBLE);
                }
                groupa=!groupa;
                break;
            case R.id.groupdetailb:
                if(groupb){
                    groupdetailbImage.setVisibility(View.GONE);
                }else{
                    groupdetailbImage.setVisibility(View.VISIBLE);
                }
                groupb=!groupb;
                break;
            case R.id.groupdetailc:
                if(groupc){
                    groupdetailcImage.setVisibility(View.GONE);
                }else{
                    groupdetailcImage.setVisibility(View.VISIBLE);
                }
                groupc=!groupc;
                break;
            case R.id.groupdetaild:
                if(groupd){
                    groupdetaildImage.setVisibility(View.GONE);
                }else{
                    groupdetaildImage.setVisibility(View.VISIBLE);
                }
                groupd=!groupd;
                break;
            case R.id.groupdetaile:
                if(groupe){
                    groupdetaileImage.setVisibility(View.GONE);
                }else{
                    groupdetaileImage.setVisibility(View.VISIBLE);
                }
                groupe=!groupe;
                break;
            case R.id.groupdetailf:
                if(groupf){
                    groupdetailfImage.setVisibility(View.GONE);
                }else{
                    groupdetailfImage.setVisibility(View.VISIBLE);
                }
                groupf=!groupf;
                break;
        }
    }

}
