/*
 * Lets the user top up a wallet balance by paying with a saved card. onCreate sets up the card
 * list and its tap handling. onResume stamps the current time and reloads both the balance and the
 * cards. The price buttons set selectedPrice, and makePayment sends that amount with the selected
 * card's token. A payment reply either carries Base64 HTML, which is decoded and handed to
 * PaymentVerifyActivity, or a message shown in a success dialog followed by a balance reload.
 * currentAmount keeps the last balance seen so that a later reload returning a different amount
 * closes the screen, and the paying flag stops a second payment from starting while one is
 * pending.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ErrorConverter;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.network.model.response.CardsResponse;
import com.almedex.gezginfest.network.model.response.PaymentResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerItemClickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditActivity extends BaseActivity {

    @BindView(R.id.creditCardsList)
    RecyclerView creditCardsList;
    @BindView(R.id.creditCardsListContainer)
    ConstraintLayout creditCardsListContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.addCreditTextView)
    TextView addCreditTextView;

    /**
     * Renders creditCards. Its selectedPos field marks the highlighted row and is updated by the
     * tap listener in onCreate.
     */
    CardItemsListAdapter adapter;

    /**
     * Card whose token goes into the payment request. It stays null until a row that is not the
     * add-card row is tapped, and makePayment refuses to pay while it is null.
     */
    CardModel selectedCard;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    List<CardModel> creditCards;
    @BindView(R.id.priceTierOther)
    Button priceTierOther;
    @BindView(R.id.priceTier3)
    Button priceTier3;
    @BindView(R.id.priceTier2)
    Button priceTier2;
    @BindView(R.id.priceTier1)
    Button priceTier1;
    @BindView(R.id.addNewCardContainer)
    ConstraintLayout addNewCardContainer;

    /**
     * Amount in TL sent as the payment amount. It starts at 50, matching the first price tier, and
     * is changed by the tier buttons or the custom-amount dialog.
     */
    double selectedPrice = 50;
    @BindView(R.id.balanceTextView)
    TextView currentCredit;
    @BindView(R.id.dateTextView)
    TextView latestDate;
    @BindView(R.id.openScanner)
    ConstraintLayout openScanner;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    /**
     * Set while a payment request is in flight so that taps on openScanner are ignored until
     * onResponse or onFailure clears it.
     */
    boolean paying = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list must exist before the adapter is built, because the adapter is given this same
        // instance.
        creditCards = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        creditCardsList.setLayoutManager(layoutManager);
        creditCardsList.addItemDecoration(new EqualSpacingItemDecoration(0, EqualSpacingItemDecoration.VERTICAL));

        adapter = new CardItemsListAdapter(creditCards, this);

        creditCardsList.setAdapter(adapter);

        creditCardsList.addOnItemTouchListener(new RecyclerItemClickListener(this, creditCardsList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The old selected row is redrawn before selectedPos moves, then the new row is
                // redrawn, so only one row shows as selected.
                adapter.notifyItemChanged(adapter.selectedPos);
                adapter.selectedPos = position;
                adapter.notifyItemChanged(adapter.selectedPos);

                // A row flagged isAddCard opens the card form instead of becoming the payment
                // card. It uses startActivity, so no result comes back here, and the cards are
                // reloaded by onResume when this screen returns.
                if (!creditCards.get(position).isAddCard) {
                    selectedCard = creditCards.get(position);
                } else {
                    Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        requestCreditCards();

        // Because selectedPrice is a double, the label reads "Yükleme Yap ( 50.0 TL )" for the
        // starting value.
        addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");

        addNewCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCreditActivity.this, AddCreditCardActivity.class);
                // Request code 1000 is matched in onActivityResult, which reloads the cards only
                // when the form returns RESULT_OK.
                startActivityForResult(intent, 1000);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            requestCreditCards();
        }
    }

    /**
     * Hides the list and shows the spinner, then fetches the saved cards with the stored token
     * sent as a Bearer header. On 200 the list is replaced with the server's cards and shown. Any
     * other code empties the list and keeps it hidden. A network failure only hides the spinner
     * and the list, so the previous entries stay in the adapter.
     */
    void requestCreditCards() {
        creditCardsListContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String accessToken = UserDefault.getInstance().getToken();


        ServiceBuilder.getEndpoints().getCards("Bearer " + accessToken).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                if (response.code() == 200) {
                    creditCards.clear();
                    creditCards.addAll(response.body().cards);
                    adapter.notifyDataSetChanged();
                    creditCardsListContainer.setVisibility(View.VISIBLE);
                } else {

                    creditCards.clear();
                    adapter.notifyDataSetChanged();
                    creditCardsListContainer.setVisibility(View.GONE);

                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                creditCardsListContainer.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Last balance read from the server. It is null until the first successful balance response
     * and is compared with each later response to detect a change.
     */
    private Float currentAmount;

    /**
     * Runs on every return to this screen, including after AddCreditCardActivity or
     * PaymentVerifyActivity close, so the date, balance and card list are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        latestDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance()));
        requestCreditData();
        requestCreditCards();

    }

    /**
     * Non-200 replies and failures leave the balance text untouched. Example: with currentAmount
     * at 20.0 and a reply amount of "70", the values differ, so superOnBackPressed closes the
     * screen. The very first reply only records the value.
     */
    private void requestCreditData() {

        String accessToken = UserDefault.getInstance().getToken();


        ServiceBuilder.getEndpoints().getBalance("Bearer " + accessToken).enqueue(new Callback<BalanceResponse>() {
           @Override
           public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
               if (response.code() != 200) return;
               currentCredit.setText(response.body().amount + " TL");
               //eğer eski bakiye ile yeni bakiye farklıysa activity'yi kapat
               if (currentAmount != null && (currentAmount != Float.parseFloat(response.body().amount))) {
                   superOnBackPressed();
               }
               // Stored after the comparison so that the first reply sets the baseline without
               // closing the screen.
               currentAmount = Float.parseFloat(response.body().amount);
           }

           @Override
           public void onFailure(Call<BalanceResponse> call, Throwable t) {

           }
       });

    }

    /**
     * The system back path and the backButton both end in superOnBackPressed.
     */
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressedEmptyBackStack();
    }

    /**
     * Each fixed tier sets selectedPrice, updates the label, and moves the highlight background
     * and pink_red text to the tapped button while clearing the other three. The custom button
     * opens CreditInputDialog instead and changes nothing until a value is confirmed.
     */
    @OnClick({R.id.priceTier1, R.id.priceTier2, R.id.priceTier3, R.id.priceTierOther})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.priceTier1:
                selectedPrice = 50;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier2.setBackground(null);
                priceTier3.setBackground(null);
                priceTier1.setTextColor(getResources().getColor(R.color.pink_red));
                priceTier2.setTextColor(getResources().getColor(R.color.black));
                priceTier3.setTextColor(getResources().getColor(R.color.black));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.priceTier2:
                selectedPrice = 100;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackground(null);
                priceTier2.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier3.setBackground(null);
                priceTier1.setTextColor(getResources().getColor(R.color.black));
                priceTier2.setTextColor(getResources().getColor(R.color.pink_red));
                priceTier3.setTextColor(getResources().getColor(R.color.black));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.priceTier3:
                selectedPrice = 250;
                addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                priceTierOther.setBackground(null);
                priceTier1.setBackground(null);
                priceTier2.setBackground(null);
                priceTier3.setBackgroundResource(R.drawable.item_credit_card_background);
                priceTier1.setTextColor(getResources().getColor(R.color.black));
                priceTier2.setTextColor(getResources().getColor(R.color.black));
                priceTier3.setTextColor(getResources().getColor(R.color.pink_red));
                priceTierOther.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.priceTierOther:
                CreditInputDialog creditInputDialog = new CreditInputDialog(this);
                creditInputDialog.show();
                creditInputDialog.focus();
                creditInputDialog.setClickListener(new CreditInputDialog.ClickListener() {
                    @Override
                    public void okeyClicked(String value) {

                        // Empty and literal "0" entries are ignored, keeping the previous price
                        // and highlight. A comma is turned into a dot, so an entry of "12,5"
                        // parses to 12.5 and the button then reads "12.5 TL".
                        if (!value.equals("") && !value.equals("0")) {
                            selectedPrice = Double.parseDouble(value.replace(',', '.'));
                            addCreditTextView.setText("Yükleme Yap ( " + selectedPrice + " TL )");
                            priceTierOther.setBackgroundResource(R.drawable.item_credit_card_background);
                            priceTier1.setBackground(null);
                            priceTier2.setBackground(null);
                            priceTier3.setBackground(null);
                            priceTierOther.setText(selectedPrice + " TL");
                            priceTier1.setTextColor(getResources().getColor(R.color.black));
                            priceTier2.setTextColor(getResources().getColor(R.color.black));
                            priceTier3.setTextColor(getResources().getColor(R.color.black));
                            priceTierOther.setTextColor(getResources().getColor(R.color.pink_red));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Bound to openScanner. The card check comes before the paying guard, so a missing card always
     * produces the error dialog.
     */
    @OnClick(R.id.openScanner)
    public void makePayment() {

        if (selectedCard == null) {

            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR).
                    setDescription("Lütfen bir kredi kartı seçiniz ya da ekleyiniz").setTitle("Hata").setYesButtonText("Tamam");

            return;
        }

        if (paying) return;

        paying = true;

        // The label is swapped for progressBar2 until the reply arrives.
        addCreditTextView.setVisibility(View.INVISIBLE);
        progressBar2.setVisibility(View.VISIBLE);


        PaymentRequest request = new PaymentRequest();
        request.amount = selectedPrice;
        request.card_token = selectedCard.token;

        // The branch id of the branch stored in UserDefault is sent only when Constants.ClientType
        // is 1.
        if (Constants.ClientType == 1) {
            request.branch_id = UserDefault.getInstance().getSelectedBranch().id;
        }

        String accessToken = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().payment("Bearer " + accessToken, request).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                System.out.println("response code:" + response.code());

                if (response.code() == 200) {

                    // When a 200 reply carries html, the Base64 payload is decoded as UTF-8 and
                    // passed to PaymentVerifyActivity under the key "htmlData".
                    if (response.body().html != null) {

                        byte[] data = Base64.decode(response.body().html, Base64.DEFAULT);
                        String text = null;
                        try {
                            text = new String(data, "UTF-8");

                            Intent intent = new Intent(AddCreditActivity.this, PaymentVerifyActivity.class);
                            intent.putExtra("htmlData", text);
                            startActivity(intent);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Without html, the server message is shown in a success dialog whose OK
                        // button finishes the activity. The balance is also re-read, which closes
                        // the screen on its own if the amount changed.
                        ModalDialog modalDialog = new ModalDialog(AddCreditActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE).
                                setDescription(response.body().message).
                                setTitle("Başarılı").setYesButtonText("Tamam").
                                setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        finish();
                                    }

                                    @Override
                                    public void cancelClicked() {
                                    }
                                });

                        requestCreditData();
                    }

                } else {

                    // A non-200 reply is parsed with ErrorConverter, and its message is embedded
                    // in the error dialog text.
                    BaseResponse baseResponse = ErrorConverter.parseError(response);

                    ModalDialog modalDialog = new ModalDialog(AddCreditActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR).
                            setDescription("Ödeme sırasında bir hata oluştu.\n" +
                                    "Bankanızdan dönen yanıt : " + baseResponse.message +
                                    "\n\nEğer bu işlemde yanlışlık olduğunu düşünüyorsanız lütfen yetkili kişilere ulaşınız.").setTitle("Hata").setYesButtonText("Tamam");

                }

                // Reached for every response code, so the label comes back and new payments are
                // allowed again.
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);

                paying=false;

            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // A network failure shows no dialog. Only the button state and the paying flag are
                // reset.
                addCreditTextView.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);

                paying=false;
            }
        });
    }

}
