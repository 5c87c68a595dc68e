/*
 * Shows the signed-in user's saved credit cards in a vertical list and lets them delete a card or
 * add a new one. onCreate wires the adapter to the creditCards list, and requestCreditCards
 * fetches the cards and refills that same list in place. Deleting goes through a confirmation
 * dialog, then removeCreditCard, then a refetch on success. Adding launches AddCreditCardActivity
 * with request code 1000 and refetches when it returns RESULT_OK. Every request sends the stored
 * token as a Bearer authorization value.
 */
package com.almedex.gezginfest.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ActivityPaymentMethodsMainBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodsMainActivity extends AppCompatActivity {

    ActivityPaymentMethodsMainBinding binding;
    /**
     * Handed to the adapter when it is built. requestCreditCards only clears and refills this list
     * and never reassigns it, then calls notifyDataSetChanged, so the field must keep the same
     * list object.
     */
    List<CardModel> creditCards;
    CardItemsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods_main);

        creditCards = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new EqualSpacingItemDecoration(0, EqualSpacingItemDecoration.VERTICAL));
        adapter = new CardItemsListAdapter(creditCards, this);
        adapter.setPaymentMethods(true);
        adapter.setOnRemoveItemClickListener(new CardItemsListAdapter.OnRemoveItemClickListener() {
            @Override
            public void onRemoveItemClick(int position) {
                // The card is removed only when OK is pressed; the cancel handler is empty, so
                // dismissing the dialog keeps the card.
                final CardModel card = creditCards.get(position);
                final ModalDialog modalDialog = new ModalDialog(PaymentMethodsMainActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.NORMAL)
                        .setDescription("Kredi kartınız silinecektir.\nOnaylıyor musunuz?")
                        .setTitle(getResources().getString(R.string.warning))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
                modalDialog.setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                        // The card was taken at click time, so a list refreshed while the dialog
                        // was open does not change which card is deleted.
                        removeCreditCard(card);
                    }

                    @Override
                    public void cancelClicked() {

                    }
                });
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Runs once per creation. Later refreshes come only from a successful delete or from a
        // RESULT_OK returned by the add-card screen.
        requestCreditCards();


        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.addNewCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentMethodsMainActivity.this, AddCreditCardActivity.class);
                // onActivityResult checks for request code 1000 to tell that the result came from
                // the add-card screen.
                startActivityForResult(intent, 1000);
            }
        });

    }

    /**
     * Deletes the given card on the server, using its token field, and on success reloads the
     * whole list instead of removing the row locally. The error and connection-failure callbacks
     * are empty, so a failed delete leaves the list as it is shown.
     */
    private void removeCreditCard(CardModel card) {
        String token = UserDefault.getInstance().getToken();

        Call<BaseResponse> call = ServiceBuilder.getEndpoints().deleteCreditCard("Bearer " + token, card.token);
        call.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                requestCreditCards();
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<BaseResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result other than OK such as the user backing out, leave
        // the list untouched.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                requestCreditCards();
            }
        }
    }

    /**
     * Fetches the card list. It hides the content and shows the spinner first, and restores the
     * content in every outcome. On HTTP 200 it replaces the list contents and picks the list or
     * the empty-state view by size; for example, zero cards shows noCardViewContainer. Any other
     * status empties the list and shows the empty state. A transport failure keeps whatever was
     * listed before.
     */
    void requestCreditCards() {
        binding.containerLayout.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        String token = UserDefault.getInstance().getToken();
        Call<CardsResponse> call = ServiceBuilder.getEndpoints().getCards("Bearer " + token);
        call.enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                binding.containerLayout.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    creditCards.clear();
                    // Relies on a 200 response carrying a body with a non-null cards list.
                    creditCards.addAll(response.body().cards);
                    adapter.notifyDataSetChanged();
                    if (creditCards.size() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.noCardViewContainer.setVisibility(View.GONE);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noCardViewContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    creditCards.clear();
                    binding.recyclerView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    binding.noCardViewContainer.setVisibility(View.VISIBLE);
                }
                binding.loading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.INVISIBLE);
            }
        });
    }
}
