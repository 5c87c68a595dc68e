/*
 * Builds the wallet screen: a two-column grid of shortcut boxes that open other wallet activities,
 * a rounded balance label, a last-update timestamp, the user's name, and a list of at most three
 * recent transactions. onViewCreated fills the box list and then starts the balance, transactions
 * and profile requests. Each Retrofit callback writes straight into the binding or into the lists
 * held by the two adapters. The transactions list and its adapter are created together in
 * createTransactionsAdapter and must exist before any transactions response arrives. onResume
 * repeats the balance and transactions requests, so they run again right after the first view
 * setup as well.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.AppNetworkCallback;
import com.almedex.gezginfest.adapters.WalletBoxItemAdapter;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.databinding.FragmentWalletBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.DisplayUtils;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    FragmentWalletBinding binding;
    WalletBoxItemAdapter walletBoxItemAdapter;

    /**
     * Backing list for the shortcut grid. The star box may be absent, so a box's position is not
     * fixed and lookups go by id instead.
     */
    private List<WalletBoxItemModel> walletBoxItems;
    private TransactionsListAdapter transactionsAdapter;
    /**
     * Same list instance that is handed to transactionsAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<Transaction> transactions;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
     */
    public static WalletFragment newInstance() {

        Bundle bundle = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && this.isAdded()) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the binding because every later method and network callback reaches the views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Id 1 is also the key requestCreditData uses to find the star box and set its total.
        walletBoxItems = new ArrayList<>();
        //ids are set manually for the onclick listeners
        walletBoxItems.add(new WalletBoxItemModel(0, "Bakiye\nYükle", R.drawable.ic_insert_balance, getRoundedBackground(R.color.greenish_teal, 0)));
        // The star box is added only when the client setting starPaymentStatus equals 1, so the
        // grid holds three or four boxes.
        if (ClientSettings.getInstance().getClient().starPaymentStatus == 1) {
            walletBoxItems.add(new WalletBoxItemModel(1, "Topladığınız\nYıldızlar", R.drawable.ic_collected_stars, getRoundedBackground(R.color.white, R.color.wheat)));
        }
        walletBoxItems.add(new WalletBoxItemModel(2, "Ödeme\nYöntemleriniz", R.drawable.ic_payment_methods, getRoundedBackground(R.color.white, R.color.very_light_pink3)));
        walletBoxItems.add(new WalletBoxItemModel(3, "İşlem\nGeçmişi", R.drawable.ic_transaction_history, getRoundedBackground(R.color.white, R.color.very_light_pink3)));

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.boxItemsRecyclerView.setLayoutManager(layoutManager);
        // Spacing of 8 dp, converted to pixels for the current display density.
        binding.boxItemsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration((int) DisplayUtils.convertDpToPixel(8, getActivity()), EqualSpacingItemDecoration.GRID));

        walletBoxItemAdapter = new WalletBoxItemAdapter(getActivity(), new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Branches on the box id, not the position, because leaving out the star box
                // shifts later boxes; without it, position 1 holds id 2 and opens payment methods.
                // Id 0 opens the add-credit screen, 1 the star transactions, 2 the payment
                // methods, and 3 all transactions.
                if (walletBoxItemAdapter.getItem(position).id == 0) {
                    openAddCreditCard();
                } else if (walletBoxItemAdapter.getItem(position).id == 1) {
                    Intent intent = new Intent(WalletFragment.this.getActivity(), AllStarTransactionsActivity.class);
                    startActivity(intent);
                } else if (walletBoxItemAdapter.getItem(position).id == 2) {
                    Intent intent = new Intent(WalletFragment.this.getActivity(), PaymentMethodsMainActivity.class);
                    startActivity(intent);
                } else if (walletBoxItemAdapter.getItem(position).id == 3) {
                    Intent intent = new Intent(WalletFragment.this.getActivity(), AllTransactionsActivity.class);
                    startActivity(intent);
                }
            }
        });
        walletBoxItemAdapter.setItems(walletBoxItems);
        binding.boxItemsRecyclerView.setAdapter(walletBoxItemAdapter);

        // Balance label background: a 25 dp corner radius filled with the white15 color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.convertDpToPixel(25, getActivity()));
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.white15));
        binding.balanceTextView.setBackground(drawable);

        // The timestamp is the device's current time when the view is created, not a time taken
        // from any response.
        String date = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance());
        binding.dateTextView.setText("Son Güncelleme\n" + date);

        // createTransactionsAdapter has to run before requestTransactionsData, because the success
        // callback clears the list it creates. requestCreditData only touches the balance view and
        // the box adapter, which already exist at this point.
        requestCreditData();
        createTransactionsAdapter();
        requestTransactionsData();
        requestData();

        binding.allTransactionsTextView.setOnClickListener(v -> startActivity(new Intent(getActivity(), AllTransactionsActivity.class)));
    }

    /**
     * Returns a rounded fill of colorId with 13 dp corners. A strokeColorId of 0 means no border;
     * otherwise a 2-pixel border of that color is added. For example, (white, wheat) gives the
     * star box a white card with a wheat outline.
     */
    public GradientDrawable getRoundedBackground(int colorId, int strokeColorId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.convertDpToPixel(13, getActivity()));
        drawable.setColor(ContextCompat.getColor(getContext(), colorId));
        if (strokeColorId != 0) {
            drawable.setStroke(2, ContextCompat.getColor(getContext(), strokeColorId));
        }
        return drawable;
    }

    /**
     * The call is skipped when no token is stored. A 200 reply shows the amount after the lira
     * sign, but only when an amount is present; any other status shows zero. Then, if the star box
     * exists and a body was parsed, its total is set from starTotal read as an int, and the grid
     * is redrawn. A network failure leaves every view unchanged.
     */
    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();
        if (token != null) {
            ServiceBuilder.getEndpoints().getBalance("Bearer " + token).enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().amount != null) {
                            binding.balanceTextView.setText("₺ " + response.body().amount);
                        }
                    } else {
                        binding.balanceTextView.setText("₺ 0.0");
                    }
                    WalletBoxItemModel itemModel = getItemById(1);
                    if (itemModel != null && response.body() != null) {
                        itemModel.setTotal(Integer.parseInt(response.body().starTotal));
                    }
                    walletBoxItemAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Linear search over the box list. Returns the first box with the given id, or null when none
     * matches, as happens for id 1 when stars are disabled.
     */
    WalletBoxItemModel getItemById(int id) {
        for (WalletBoxItemModel walletBoxItemModel : walletBoxItems) {
            if (walletBoxItemModel.id == id) {
                return walletBoxItemModel;
            }
        }
        return null;
    }

    /**
     * Fetches the profile with the stored token and shows the user's name. Errors, connection
     * failures and the loading hooks are all ignored.
     */
    void requestData() {
        String token = UserDefault.getInstance().getToken();
        Call<LoginResponse> loginResponseCall = ServiceBuilder.getEndpoints().getProfile(
                "Bearer " + token);
        loginResponseCall.enqueue(new NetworkCallback<LoginResponse>(getContext()) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                binding.nameSurname.setText(response.body().user.name);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<LoginResponse> errorResponse) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showLoading() {

            }
        });
    }


    /**
     * When no user id is stored, the saved token is cleared and the app's removeFirebaseCheck is
     * called, so no request is sent. Otherwise the transactions are requested with the fixed
     * argument 1, and the reply is cut down to its first three entries.
     */
    private void requestTransactionsData() {
        String token = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();

        if(userId == null) {
            System.out.println("SetToken WalletFragment");
            ((App) getActivity().getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);
            token = null;
        }

        if (token != null) {
            ServiceBuilder.getEndpoints().getTransactions(
                    "Bearer " + token,
                    userId,
                    1).enqueue(new AppNetworkCallback<Transactions>() {
                @Override
                public void onSuccess(Transactions response) {
                    // An empty reply shows the no-data layout and hides both the all-transactions
                    // link and imageView15.
                    if (response.transactions.size() == 0) {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.allTransactionsTextView.setVisibility(View.INVISIBLE);
                        binding.imageView15.setVisibility(View.INVISIBLE);
                    }

                    // count is the smaller of the list size and 3: five transactions give 3, two
                    // give 2, and zero gives an empty sublist.
                    int count = 0;
                    if (response.transactions.size() < 3) {
                        count = response.transactions.size();
                    } else {
                        count = 3;
                    }
                    // subList is a view over the reply's list; the addAll below copies its entries
                    // into the shared list.
                    List<Transaction> transactions = response.transactions.subList(0, count);
                    WalletFragment.this.transactions.clear();
                    WalletFragment.this.transactions.addAll(transactions);
                    transactionsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(BaseResponse baseResponse, Response<Transactions> errorResponse) {

                }
            });
        }
    }

    /**
     * Refreshes the balance, the star total and the recent transactions each time the fragment
     * resumes, such as on return from the add-credit or history screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCreditData();
        requestTransactionsData();
    }

    /**
     * Creates the shared transactions list and attaches a vertical adapter to it. The spacing of 8
     * is passed as given, without a dp conversion.
     */
    public void createTransactionsAdapter() {
        transactions = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.transactionsRecyclerView.setLayoutManager(layoutManager);
        binding.transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        transactionsAdapter = new TransactionsListAdapter(transactions, getActivity());
        binding.transactionsRecyclerView.setAdapter(transactionsAdapter);
    }

    public void openAddCreditCard() {
        startActivity(new Intent(getActivity(), AddCreditActivity.class));
    }
}
