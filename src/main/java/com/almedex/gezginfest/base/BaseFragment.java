/*
 * Base for fragments that inflate and bind their layout, then call initViewProp so subclasses can
 * set up the bound views. When isListenBackPressed is true, the fragment registers as the host
 * BaseActivity's back listener once its view exists. On view destruction it clears that listener
 * only if it is still the one registered. The host must therefore be a BaseActivity.
 */
package com.almedex.gezginfest.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements OnBackPressListener,FragmentTagInterface {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        injectViews(rootView);
        initViewProp();

        return rootView;
    }




    protected abstract int getLayoutId();

    protected abstract void initViewProp();

    private void injectViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isListenBackPressed()) {
            getBaseActivity().setOnBackPressedListener(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps a listener registered later by another fragment in place.
        if (isListenBackPressed() && getBaseActivity().onBackPressedListener == this) {
            getBaseActivity().setOnBackPressedListener(null);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

    }
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }


    /**
     * Fragment'ten BackPress tıklamasını dinlemek için OnBackPressListener lazımdır.
     * Bu metot onBackPressedListener nesnesinin doldurlup doldurulmayacağını belirler.
     */
    protected abstract boolean isListenBackPressed();

}
