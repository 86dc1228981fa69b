/*
 * Maps the checked radio button to a page index, then showPage builds one transaction that hides
 * every other page and shows, or first adds, the chosen one. Pages are looked up again by the tags
 * "page0" to "page2", so the fragment manager, not a field, holds them. That is why they also
 * survive recreation.
 */
package com.seltevio.sport.bet365;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltevio.sport.bet365.Fragment.HomeFragment;
import com.seltevio.sport.bet365.Fragment.MeFragment;
import com.seltevio.sport.bet365.Fragment.NewFragment;

/**
 * The start: a bar of three tabs over one container. Each page is added once and then only shown
 * or hidden, so its views keep their state.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than tab_news or tab_me maps to 0, which is Home. For example,
                // tab_me gives 2, so showPage shows MeFragment.
                showPage(checkedId == R.id.tab_news ? 1 : checkedId == R.id.tab_me ? 2 : 0);
            }
        });
        // This runs only on a fresh start. On recreation the restored pages keep their own shown
        // or hidden state, which calling showPage(0) would reset to Home.
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The bound 3 must match the cases in newPage. For example, index 2 hides page0 and page1
        // if they exist, then adds page2 the first time and only shows it afterwards.
        for (int i = 0; i < 3; i++) {
            Fragment page = manager.findFragmentByTag("page" + i);
            if (i != index) {
                if (page != null) {
                    transaction.hide(page);
                }
            } else if (page == null) {
                transaction.add(R.id.main_container, newPage(i), "page" + i);
            } else {
                transaction.show(page);
            }
        }
        // commit() applies the change later on the main thread, not here. That is why the tests
        // run pending transactions before checking visibility.
        transaction.commit();
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 1:
                return new NewFragment();
            case 2:
                return new MeFragment();
            default:
                return new HomeFragment();
        }
    }
}
