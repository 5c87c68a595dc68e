/*
 * Shows an online transaction passed in through the intent, lets the user pick a payment source
 * and then pays for the transaction or rejects it through network calls. onCreate reads the
 * transaction extra, builds the payment-source list and the product list, starts the balance and
 * card requests, and registers on EventBus. The card list always begins with a synthetic balance
 * entry at index 0. A tap in the adapter comes back through the click listener to set
 * selectedCard, and payOnlineTransaction uses its isBalance flag to choose one of two payment
 * endpoints. Either payment path opens PaymentVerifyActivity with decoded HTML or shows a success
 * dialog that finishes the screen, and a CloseOnlinePaymentEvent posted elsewhere also finishes
 * it.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.DialogProductListAdapter;
import com.almedex.gezginfest.databinding.ActivityOnlinePaymentBinding;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DisplayUtils;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlinePaymentActivity extends AppCompatActivity {
    ActivityOnlinePaymentBinding binding;
    /**
     * This is the same list instance handed to the adapter, so the card request clears and refills
     * it in place and then only calls notify.
     */
    List<CardModel> creditCards = new ArrayList<>();
    OnlinePaymentCardItemsListAdapter cardItemsListAdapter;
    /**
     * Stays null until the user taps a row, and payOnlineTransaction refuses to continue while it
     * is null.
     */
    CardModel selectedCard;
    /**
     * The transaction being paid, taken from the intent. Every request and label below reads
     * response.transaction without a null check, so the extra must be present and carry a
     * transaction.
     */
    OnlineTransactionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra key must match the one the launching screen used, because the cast result is
        // used directly for the merchant name, the amount and the ids.
        response = (OnlineTransactionResponse) intent.getSerializableExtra("OnlineTransactionResponse");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_payment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.creditCardsList.setLayoutManager(layoutManager);
        binding.creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(0, LinearLayoutManager.VERTICAL));
        cardItemsListAdapter = new OnlinePaymentCardItemsListAdapter(creditCards, OnlinePaymentActivity.this, new OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener() {
            @Override
            public void onClick(CardModel selectedCard) {
                // The previously selected row is redrawn first so its highlight is cleared, and
                // then the new index is stored and that row is redrawn. For example, moving from
                // the balance row (0) to the second card (2) redraws row 0 and then row 2.
                cardItemsListAdapter.notifyItemChanged(cardItemsListAdapter.selectedPos);
                // The index is looked up in the shared list, so it matches the adapter positions,
                // where index 0 is the balance entry.
                cardItemsListAdapter.selectedPos = creditCards.indexOf(selectedCard);
                cardItemsListAdapter.notifyItemChanged(cardItemsListAdapter.selectedPos);
                // The activity field is set here and not by the adapter. This value is what
                // payOnlineTransaction later checks.
                OnlinePaymentActivity.this.selectedCard = selectedCard;
            }
        });
        binding.creditCardsList.setAdapter(cardItemsListAdapter);
        binding.ivCreateProfileActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow does not leave the screen directly. It asks for confirmation, and
                // rejectTransaction leaves only after the server accepts the rejection.
                ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.NORMAL)
                        .setDescription("Ödeme işlemi iptal edilecek.\nOnaylıyor musunuz?")
                        .setTitle(getResources().getString(R.string.warning))
                        .setYesButtonText("Evet");
                dialog.setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                        rejectTransaction();
                    }

                    @Override
                    public void cancelClicked() {

                    }
                });
            }
        });
        // The balance and card requests run at the same time and their callbacks can arrive in
        // either order. Each callback notifies the adapter, so the balance row shows the latest
        // balance text whichever call finishes last.
        requestCreditData();
        requestCreditCards();
        binding.merchantNameTextView.setText(response.transaction.merchant.name);
        // Registration lets a CloseOnlinePaymentEvent close this screen, for example after
        // verification completes elsewhere. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOnlineTransaction();
            }
        });
        // The amount is joined into the text as it arrives, so a totalAmount of 150.5 shows as "₺
        // 150.5" with no currency formatting.
        binding.totalAmountTV.setText("₺ " + response.transaction.totalAmount);
        binding.totalAmountTV.setBackground(getRoundedBackground(R.color.black,20));
        binding.payButton.setText("Ödeme Yap ("+response.transaction.totalAmount+" TL )") ;
        DialogProductListAdapter dialogProductListAdapter = new DialogProductListAdapter(this, null);
        // Products are handed to the adapter only when the list exists and has at least one entry.
        // Otherwise the adapter is left as it was constructed.
        if (response.transactionProducts != null) {
            if (response.transactionProducts.size() > 0) {
                dialogProductListAdapter.setItems(response.transactionProducts);
            }
        }
        binding.transactionProductsRV.setLayoutManager(new LinearLayoutManager(this));
        binding.transactionProductsRV.addItemDecoration(new EqualSpacingItemDecoration(DisplayUtils.dpToPx(10), LinearLayoutManager.VERTICAL));
        binding.transactionProductsRV.setAdapter(dialogProductListAdapter);
    }
    /**
     * Builds a solid-fill drawable whose corner radius is converted from dp to pixels for this
     * screen's density, so the same 20dp corner looks the same size on every display.
     */
    public GradientDrawable getRoundedBackground(int colorResourceId, int cornerRadiusDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(cornerRadiusDp, this));
        int color = ContextCompat.getColor(this, colorResourceId);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so finish runs
     * where the framework expects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseOnlinePaymentEvent(CloseOnlinePaymentEvent event){
        finish();
    }

    void requestCreditCards() {
        // The list stays hidden behind the progress bar until the callback has rebuilt it.
        binding.creditCardsListContainer.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getCards("Bearer " + token).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                // The list is rebuilt from scratch with a synthetic balance entry first. The
                // adapter treats position 0 as the balance row, so this entry must stay at index
                // 0.
                creditCards.clear();
                CardModel cardModel = new CardModel();
                cardModel.isBalance = true;
                // The balance entry is added for any HTTP status. A non-200 reply therefore still
                // offers balance payment, with no saved cards.
                creditCards.add(cardModel);
                if (response.code() == 200) {
                    // Saved cards come after the balance entry, at positions 1 and up.
                    creditCards.addAll(response.body().cards);
                    cardItemsListAdapter.notifyDataSetChanged();
                } else {
                    cardItemsListAdapter.notifyDataSetChanged();
                }
                binding.creditCardsListContainer.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // On a network failure the list stays hidden, so not even the balance option can
                // be picked.
                binding.creditCardsListContainer.setVisibility(View.GONE);
            }
        });
    }

    public void payOnlineTransaction() {
        // This check keeps payment from starting before a row has been tapped.
        if (selectedCard == null) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz")
                    .setTitle("Hata")
                    .setYesButtonText("Tamam");
            return;
        }
        ModalDialog dialog = new ModalDialog(this);
        dialog.show();
        dialog.setModalType(ModalDialog.ModalType.NORMAL)
                .setDescription(response.transaction.totalAmount+" TL tutarında ödeme yapılacak.Onaylıyor musunuz?")
                .setTitle(getResources().getString(R.string.warning))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
        dialog.setClickListener(new ModalDialog.ClickListener() {
            @Override
            public void okeyClicked() {
                // The card is read when the user confirms, and isBalance is true only for the
                // synthetic entry that requestCreditCards adds.
                if(selectedCard.isBalance){
                    makePaymentWithBalance();
                }else{
                    makePaymentWithCard();
                }
            }

            @Override
            public void cancelClicked() {

            }
        });
    }
    /**
     * Pays with a saved card by sending the transaction id, the card's token and the branch id.
     */
    public void makePaymentWithCard(){
        OnlinePaymentRequest requestModel = new OnlinePaymentRequest();
        requestModel.transactionId=response.transaction.id;
        requestModel.card_token=selectedCard.token;
        requestModel.branch_id=Constants.BranchId;
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().payOnlineTransaction( "Bearer " + token,requestModel).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                System.out.println("response code:"+response.code());
                if(response.code()==200){
                    // A non-null html field means the bank needs extra verification. That case is
                    // handed to PaymentVerifyActivity, and this screen stays open until a close
                    // event arrives.
                    if(response.body().html!=null){
                        // 3D secure: the verification page comes as Base64-encoded HTML
                        byte[] bytes = Base64.decode(response.body().html, Base64.DEFAULT);
                        String decodedString = null;
                        try {
                            // UTF-8 is a charset every Java platform must support, so the catch
                            // exists only to satisfy the checked exception.
                            decodedString = new String(bytes, "UTF-8");
                            Intent intent = new Intent(OnlinePaymentActivity.this , PaymentVerifyActivity.class);
                            intent.putExtra("htmlData",decodedString);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // No html means the payment settled at once. The server's message is
                        // shown, and confirming it finishes this screen.
                        ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                        dialog.show();
                        dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam").setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                finish();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });
                    }
                }else{
                    // On a non-200 status the error body is parsed into a BaseResponse so the
                    // bank's message can be included in the dialog.
                    BaseResponse baseResponse = ErrorConverter.parseError(response);
                    ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.\nBankanızdan dönen yanıt : "+baseResponse.message+"\n\nEğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A transport failure, such as no connection, gets the generic connection dialog
                // instead of a bank message.
                showConnectionError();
            }
        });
    }
    /**
     * Pays from the wallet balance. The request is the same as in the card path but has no
     * card_token and goes to a separate endpoint, and the response is handled the same way.
     */
    public void makePaymentWithBalance(){
        OnlinePaymentRequest requestModel = new OnlinePaymentRequest();
        requestModel.transactionId=response.transaction.id;
        requestModel.branch_id=Constants.BranchId;
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().payOnlineTransactionWithBalance( "Bearer " + token,requestModel).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                System.out.println("response code:"+response.code());
                if(response.code()==200){
                    if(response.body().html!=null){
                        // 3D secure: the verification page comes as Base64-encoded HTML
                        byte[] bytes = Base64.decode(response.body().html, Base64.DEFAULT);
                        String decodedString = null;
                        try {
                            decodedString = new String(bytes, "UTF-8");
                            Intent intent = new Intent(OnlinePaymentActivity.this , PaymentVerifyActivity.class);
                            intent.putExtra("htmlData",decodedString);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else{
                        ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                        dialog.show();
                        dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(response.body().message)
                                .setTitle("Başarılı")
                                .setYesButtonText("Tamam").setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                finish();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });
                    }
                }else{
                    BaseResponse baseResponse = ErrorConverter.parseError(response);
                    ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Ödeme sırasında bir hata oluştu.\nBankanızdan dönen yanıt : "+baseResponse.message+"\n\nEğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                showConnectionError();
            }
        });
    }
    private void requestCreditData(){
        String token = UserDefault.getInstance().getToken();
        // Without a stored token no request is made, and the balance row keeps the adapter's
        // default text.
        if(token!=null){
            ServiceBuilder.getEndpoints().getBalance( "Bearer " + token).enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    if(response.code()==200){
                        // The balance string is replaced only when the body has an amount, so a
                        // 200 reply with no amount leaves the previous text in place.
                        if(response.body()!=null && response.body().amount!=null){
                            cardItemsListAdapter.setMyBalance("₺ "+response.body().amount);
                        }
                    }else{
                        // Any non-200 status shows a zero balance and does not report an error.
                        cardItemsListAdapter.setMyBalance("₺ 0.0");
                    }
                    // A full refresh is needed because the adapter copies its balance string into
                    // the row only when the row is bound.
                    cardItemsListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {

                }
            });
        }
    }


    /**
     * Rejects the transaction on the server using the token, the stored user id and the
     * transaction id.
     */
    void rejectTransaction() {
        String token = UserDefault.getInstance().getToken();
        String userId = UserDefault.getInstance().getUserId();
        ServiceBuilder.getEndpoints().rejectOnlineTransaction("Bearer " + token,userId,response.transaction.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.code() == 200) {
                    // The screen is left only after the server confirms the rejection. Any other
                    // status keeps the user here with the server's message.
                    onBackPressed();
                } else {
                    BaseResponse baseResponse = ErrorConverter.parseError(response);
                    ModalDialog dialog = new ModalDialog(OnlinePaymentActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(baseResponse.message)
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showConnectionError();
            }
        });
    }

    /**
     * This is the shared dialog for transport failures in the payment and reject calls. The
     * balance and card calls handle their failures on their own.
     */
    private void showConnectionError() {
        ModalDialog dialog = new ModalDialog(this);
        dialog.show();
        dialog.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(getResources().getString(R.string.internet_connection_error))
                .setTitle("Hata")
                .setYesButtonText("Tamam");
    }
}
