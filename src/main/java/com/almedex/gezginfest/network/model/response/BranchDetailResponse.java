/*
 * Base response wrapping a single branch model, read from the client_branch key into branchModel.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;

public class BranchDetailResponse extends BaseResponse {
    @Expose
    @SerializedName("client_branch")
    public BranchModel branchModel;
}
