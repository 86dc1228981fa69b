/*
 * Shows a scrolling list of sports news. After binding, initView gives the RecyclerView a linear
 * layout manager and loads items from SportNewData. It wraps them in a NewsAdapter whose item
 * clicks open NewDetailActivity, carrying the tapped position under the "POS" extra. The list is
 * built once per view creation.
 */
package com.seltevio.sport.bet365.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltevio.sport.bet365.Adapter.NewsAdapter;
import com.seltevio.sport.bet365.Bean.SportNewBean;
import com.seltevio.sport.bet365.Data.SportNewData;
import com.seltevio.sport.bet365.NewDetailActivity;
import com.seltevio.sport.bet365.R;

import java.util.ArrayList;
import java.util.List;

public class NewFragment extends BaseFragment {

    RecyclerView newRecycle;

    //解析的数据生成的实体类
    List<SportNewBean> lists = new ArrayList<>();
    //适配器
    NewsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run before initView, which dereferences newRecycle.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sportnew;
    }

    private void initView() {
        // The default LinearLayoutManager lays items out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        newRecycle.setLayoutManager(manager);
        // Replaces the initially empty list with SportNewData's list; the adapter is built on this
        // list.
        lists = SportNewData.getListdata();
        adapter = new NewsAdapter(getActivity(), lists);
        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent(getActivity(), NewDetailActivity.class);
                // Only the adapter position is sent, not the item, so the detail screen receives
                // an index and not the bean.
                intent.putExtra("POS", position);
                startActivity(intent);
            }
        });
        newRecycle.setAdapter(adapter);
    }
}
