/*
 * Subclasses supply only a layout resource id. onCreateView inflates it with attachToRoot false,
 * because the fragment manager adds the returned view to the container itself.
 */
package com.seltevio.sport.bet365.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates the layout that the page names in getLayoutId().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();
}
