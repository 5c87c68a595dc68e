/*
 * Collects the settings for one fragment transaction through chained setters and hands them back
 * through getters to whatever code runs the transaction. The settings are the container id, the
 * fragment, add versus replace, the back-stack flags, the animation, the shared-element views and
 * the FragmentManager. Defaults are REPLACE, ENTER_FROM_RIGHT, not added to the back stack and
 * back stack not cleared. The fragment type is derived only inside setFragment, so getFragmentType
 * returns null until that setter has run.
 */
package com.almedex.gezginfest.viewtransaction;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.base.FragmentTagInterface;

import java.util.HashMap;

public class FragmentBuilder {
    private FragmentTagInterface fragment;
    /**
     * Views keyed by string for shared-element transitions; the builder only stores the map and
     * returns it, with no copy or check.
     */
    private HashMap<String, ? extends View> sharedElementData;

    private FragmentTransactionType transactionType = FragmentTransactionType.REPLACE;
    private FragmentType fragmentType;
    private boolean addToBackStack = false;
    private TransactionAnimation transactionAnimation = TransactionAnimation.ENTER_FROM_RIGHT;
    private boolean clearBackStack = false;

    /**
     * Fixed at construction and has no setter, so one builder always targets the same container.
     */
    private int containerId;
    private FragmentManager fragmentManager;

    public FragmentBuilder(int containerId) {
        this.containerId = containerId;
    }

    public FragmentBuilder setSharedElementData(HashMap<String, ? extends View> sharedElementData) {
        this.sharedElementData = sharedElementData;
        return this;
    }

    public FragmentBuilder setFragment(FragmentTagInterface fragment) {
        this.fragment = fragment;
        // instanceof is false for null, so setFragment(null) records DIALOG even though
        // isSetFragment then reports false.
        if (fragment instanceof BaseFragment) {
            fragmentType = FragmentType.NORMAL;
        } else {
            fragmentType = FragmentType.DIALOG;
        }
        return this;
    }

    // Optional if fragment will not be added to back stack;
    public FragmentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentBuilder setTransactionType(FragmentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    public FragmentBuilder setTransactionAnimation(TransactionAnimation transactionAnimation) {
        this.transactionAnimation = transactionAnimation;
        return this;
    }

    public FragmentBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Returns void rather than the builder, so it cannot sit inside a setter chain and must be
     * called as its own statement.
     */
    public void setClearBackStack(boolean clearBackStack) {
        this.clearBackStack = clearBackStack;
    }

    public FragmentTagInterface getFragment() {
        return fragment;
    }

    public boolean isClearBackStack() {
        return clearBackStack;
    }

    /**
     * Lets the transaction code check for a missing fragment before reading getFragment or
     * getFragmentType.
     */
    public boolean isSetFragment() {
        return fragment != null;
    }

    public int getContainerId() {
        return containerId;
    }

    public FragmentTransactionType getTransactionType() {
        return transactionType;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public TransactionAnimation getTransactionAnimation() {
        return transactionAnimation;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public enum FragmentTransactionType {
        REPLACE,
        ADD
    }

    public enum FragmentType {
        NORMAL,
        DIALOG
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public HashMap<String, ? extends View> getSharedElementData() {
        return sharedElementData;
    }
}
