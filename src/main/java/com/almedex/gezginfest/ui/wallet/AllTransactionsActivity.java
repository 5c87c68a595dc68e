/*
 * Shows all of the user's transactions as a paged list with date headers, where tapping a row
 * expands or collapses it and may load its products. onCreate sets up the RecyclerView with a
 * layout manager, the adapter, an endless scroll listener and two item decorations, then asks for
 * page 1. The scroll listener asks for later pages through requestTransactions, which appends them
 * to the adapter. The adapter holds every row, and the click handler and section callbacks read
 * items from it by position. Requests use the token and user id held in UserDefault.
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
import com.almedex.gezginfest.adapters.TransactionsAdapter;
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

public class AllTransactionsActivity extends BaseActivity {
    int page=1;

    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;
    private List<Transaction> transactions;
    private TransactionsAdapter transactionsAdapter;
    /**
     * Held as a field so the paging listener stays referenced while the activity lives.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_transactions;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        transactions = new ArrayList<>();

        // The scroll listener is built on this same layout manager, so both work from the same
        // list positions.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(linearLayoutManager1);
        transactionsAdapter = new TransactionsAdapter(this,
                new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        final Transaction transaction = transactionsAdapter.getItem(position);
                        transaction.isExpanded = !transaction.isExpanded;
                        transactionsAdapter.notifyItemChanged(position);

                        // Only purchase transactions have products to load, and only once
                        if (transaction.type.equals("Transaction")) {
                            // Rows whose transaction_type is 2 never fetch details, and neither do
                            // rows that already hold products. A failed request leaves the list
                            // empty, so a later tap retries.
                            if (transaction.transactionProducts.size() == 0 && transaction.transaction_type != 2) {
                                String authentication = UserDefault.getInstance().getToken();
                                String userId = UserDefault.getInstance().getUserId();
                                // The callback keeps this transaction object and the tapped
                                // position, so its result lands on that row when it arrives.
                                ServiceBuilder.getEndpoints().getTransactionDetail("Bearer " + authentication, userId, "" + transaction.id).enqueue(new AppNetworkCallback<TransactionDetailResponse>() {
                                    @Override
                                    public void onSuccess(TransactionDetailResponse response) {
                                        // Clearing before adding keeps exactly one copy of the
                                        // products if overlapping requests both succeed.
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
                    }
                });
        transactionsRecyclerView.setAdapter(transactionsAdapter);


        // The page number comes from the listener; page 1 is requested directly at the end of
        // onCreate, not through this callback.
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
                                // A section's header text is the parsed date of its first row.
                                return transactionsAdapter.getItem(position).parseDate();
                            }

                            @Override
                            public boolean isSection(int position) {
                                // A header is drawn at position 0 and at every row whose parsed
                                // date differs from the row before. For dates A, B, B, C, headers
                                // appear at positions 0, 1 and 3.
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
     * The binding class routes back-icon clicks here; the activity then leaves through
     * superOnBackPressed.
     */
    @OnClick(R.id.ivCreateProfileActivityBack)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Requests one page and appends its rows; pages appear in the order their responses arrive.
     */
    private void requestTransactions(int page) {
        String authentication = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        // A missing user id removes the Firebase check and clears the stored token. authentication
        // was read above, so this request still goes out if a token was present.
        if(userId==null){
            System.out.println("SetToken WalletFragment");
            ((App) getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);

        }
        // With no token nothing is requested, and the progress bar stays as it is.
        if(authentication!=null){


            ServiceBuilder.getEndpoints().getTransactions("Bearer "+authentication, userId, page).enqueue(new Callback<Transactions>() {
                @Override
                public void onResponse(Call<Transactions> call, Response<Transactions> response) {

                    // Rows are added only on status 200. The no-data layout shows only when the
                    // adapter is still empty after the page is added, so an empty later page does
                    // not hide earlier rows. The progress bar is hidden for any response.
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
                    // On a network failure the progress bar is hidden and the no-data layout is
                    // shown, even with rows already in the list.
                    progressBar.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }




    }


}
