// Stand-in for com.leodroidcoder.genericadapter.OnRecyclerItemClickListener (the generic-adapter
// library is not served by the registry): only what the app uses.
package com.leodroidcoder.genericadapter;

public interface OnRecyclerItemClickListener {
    void onItemClick(int position);
}
