/*
 * Base response with the branch list from client_branches. The field lacks @Expose, so a Gson
 * instance that requires that annotation skips it.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;

import java.util.List;

public class ClientBranchListResponse extends BaseResponse {
    @SerializedName("client_branches")
    public List<BranchModel> clientBranches;
}
