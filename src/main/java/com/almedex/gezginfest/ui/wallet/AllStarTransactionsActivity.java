/*
 * Shows the signed-in user's star transactions as a paged list with date headers, where tapping a
 * row expands it and loads its products. onCreate sets up the RecyclerView with a layout manager,
 * the adapter, an endless scroll listener and two item decorations, then asks for page 1. After
 * that the scroll listener asks for later pages through requestTransactions, which appends each
 * page to the adapter. The adapter is the single store of rows: the click handler and the section
 * callbacks both read items back from it by position. Every request reads the token and user id
 * from UserDefault at the moment it is made.
 */
package com.almedex.gezginfest.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.AppNetworkCallback;
import com.almedex.gezginfest.adapters.StarTransactionsAdapter;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.TransactionDetailResponse;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerSectionItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStarTransactionsActivity extends BaseActivity {
    int page=1;

    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;
    private List<Transaction> transactions;
    private StarTransactionsAdapter transactionsAdapter;
    /**
     * Kept as a field so the listener whose onLoadMore drives paging stays referenced for the
     * activity's life.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_star_transactions;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        transactions = new ArrayList<>();

        // The scroll listener below is built on this same layout manager instance, so both see the
        // same list positions.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(linearLayoutManager1);
        transactionsAdapter = new StarTransactionsAdapter(this,
                new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        final Transaction transaction = transactionsAdapter.getItem(position);
                        transaction.isExpanded = !transaction.isExpanded;
                        transactionsAdapter.notifyItemChanged(position);

                        // Load the products of the transaction only once
                        if (transaction.transactionProducts.size() == 0) {
                            String authentication = UserDefault.getInstance().getToken();
                            String userId = UserDefault.getInstance().getUserId();
                            // The callback captures this transaction object and the tapped
                            // position, so its result updates that row whenever it arrives.
                            ServiceBuilder.getEndpoints().getTransactionDetail("Bearer " + authentication, userId, "" + transaction.id).enqueue(new AppNetworkCallback<TransactionDetailResponse>() {
                                @Override
                                public void onSuccess(TransactionDetailResponse response) {
                                    // Clearing first makes the list hold exactly the products of
                                    // this response, even if two taps sent two requests; the row
                                    // at the captured position is then rebound.
                                    transaction.transactionProducts.clear();
                                    transaction.transactionProducts.addAll(response.transactionProducts);
                                    transactionsAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onError(BaseResponse baseResponse, Response<TransactionDetailResponse> response) {

                                }
                            });
                        }
                    }
                });

        transactionsRecyclerView.setAdapter(transactionsAdapter);


        // onLoadMore passes the page number chosen by the listener straight through. Page 1 is
        // never asked for here; it comes from the direct call at the end of onCreate.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager1) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestTransactions(page);
            }
        };

        // Adds the scroll listener to RecyclerView
        transactionsRecyclerView.addOnScrollListener(scrollListener);
        transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));

        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.header),
                        false,
                        new RecyclerSectionItemDecoration.SectionCallback() {
                            @Override
                            public CharSequence getSectionHeader(int position) {
                                // The header text for a section is the parsed date of its first
                                // row.
                                return transactionsAdapter.getItem(position).parseDate();
                            }

                            @Override
                            public boolean isSection(int position) {
                                // A header starts at the first row and wherever a row's parsed
                                // date differs from the row above. For rows dated A, A, B, headers
                                // are drawn at positions 0 and 2 only.
                                return position == 0 ||
                                        !transactionsAdapter.getItem(position).parseDate()
                                                .equals(transactionsAdapter.getItem(position - 1).parseDate())
                                        ;
                            }
                        });
        transactionsRecyclerView.addItemDecoration(sectionItemDecoration);



        requestTransactions(1);
    }

    /**
     * The back icon's click is routed here by the binding class, and the activity then leaves
     * through superOnBackPressed.
     */
    @OnClick(R.id.ivCreateProfileActivityBack)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Fetches one page of star transactions and appends it to the adapter. Pages are added in the
     * order their responses arrive.
     */
    private void requestTransactions(int page) {
        String authentication = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        // With no user id, the Firebase check is removed and the stored token is cleared.
        // authentication was read before this, so the request below still goes out if it was set.
        if(userId==null){
            System.out.println("SetToken WalletFragment");
            ((App) getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);

        }

        // Without a token no request is made, and the progress bar keeps its current state.
        if(authentication!=null){
            ServiceBuilder.getEndpoints().getStarTransactions("Bearer "+authentication, userId, page).enqueue(new Callback<Transactions>() {
                @Override
                public void onResponse(Call<Transactions> call, Response<Transactions> response) {

                    // Only a 200 response adds rows; any other status just hides the progress bar.
                    // The no-data layout appears only when the adapter is still empty after the
                    // page is added, so an empty later page keeps earlier rows on screen.
                    if(response.code()==200){
                        transactionsAdapter.addAll(response.body().transactions);
                        if(transactionsAdapter.getItemCount()==0){
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    progressBar.setVisibility(View.GONE);
                }


                @Override
                public void onFailure(Call<Transactions> call, Throwable t) {
                    // A failed call hides the progress bar and shows the no-data layout, whatever
                    // rows are already loaded.
                    progressBar.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }




    }


}
