/*
 * Holds dashboard state shared through LiveData: the selected month, the selected branch and a
 * separate branch-detail value. Each setter uses setValue, so it must be called on the main
 * thread, and it notifies active observers right away.
 */
package com.almedex.gezginfest.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.MonthModel;

public class DashboardViewModel extends ViewModel {
    // Live data which has the selected month information for calendar multi view
    private final MutableLiveData<MonthModel> selectedMont = new MutableLiveData<>();

    // Selected branch value
    private final MutableLiveData<BranchModel> branchModelLiveData = new MutableLiveData<>();

    /**
     * Kept apart from branchModelLiveData, so setting one does not notify the observers of the
     * other.
     */
    private final MutableLiveData<BranchModel> branchDetailModel = new MutableLiveData<>();

    /**
     * Returns the mutable holder itself, so callers can also set or post values on it directly.
     */
    public MutableLiveData<BranchModel> getBranchModelMutableLiveData() {
        return branchModelLiveData;
    }


    public MutableLiveData<MonthModel> getSelectedMont() {
        return selectedMont;
    }

    public MutableLiveData<BranchModel> getBranchDetailModel() {
        return branchDetailModel;
    }

    public void setBranchDetailModelValue(BranchModel branchModel) {
        branchDetailModel.setValue(branchModel);
    }

    public void setSelectedMonthValue(MonthModel monthModel) {
        selectedMont.setValue(monthModel);
    }

    public void setBranchModelValue(BranchModel branchModel) {
        branchModelLiveData.setValue(branchModel);
    }
}
