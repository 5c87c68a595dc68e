/*
 * Tests saved cards and balance top-up against the backend through WalletTestBase. openWallet
 * signs in and opens the wallet. Cards are added through the form or straight through the API, and
 * savedCards reads the server's list back. Top-up outcomes come from a ChargeGateway set on the
 * backend before the wallet opens: immediate payment, a 3-D Secure step, or, when none is set, a
 * bank refusal. For 3-D Secure, bankAnswers posts the bank form itself and hands the JSON answer
 * to the screen's WebChromeClient.
 */
package com.almedex.gezginfest.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.wallet.AddCreditActivity;
import com.almedex.gezginfest.ui.wallet.PaymentMethodsMainActivity;
import com.almedex.gezginfest.ui.wallet.PaymentVerifyActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ChargeGateway;

/** The saved cards, adding and deleting one, and topping the balance up with a card. */
public class PaymentTest extends WalletTestBase {

    /** A card's expiry (MMyy) four years ahead, so it stays valid. */
    private static final String EXPIRY = String.format("12%02d", (Year.now().getValue() + 4) % 100);

    @Test
    public void anAddedCardIsListedWithItsBrandAndCanBeDeleted() throws Exception {
        openWallet(DEMO_PHONE);
        driver.tap("Ödeme Yöntemleriniz");
        driver.tap("Yeni Kart Ekle");
        // The list later expects the Mastercard image for this number.
        driver.type("creditCardEditText", "5555555555554444");
        driver.type("dateEditText", EXPIRY);
        // Typing the expiry turns the card preview to its back for the CVV. Typing the CVV turns
        // it to the front again.
        assertTrue(view("cardBackContainer").isShown());
        driver.type("cvvEditText", "123");
        assertTrue(view("cardFrontContainer").isShown());
        driver.type("nameSurnameEditText", "DENİZ YILMAZ");
        driver.type("cardNameEditText", "Yedek Kart");
        assertShows("DENİZ YILMAZ");
        driver.tap("checkbox");
        driver.tap("saveCreditCardButtonInner");
        assertShows("Kredi kartınız başarıyla eklenmiştir");
        driver.tap("Tamam");

        assertEquals(PaymentMethodsMainActivity.class, driver.current().getClass());
        assertShows("Yedek Kart");
        // The list keeps the first six and last four digits and masks the rest.
        assertShows("5555 55** **** 4444");
        RecyclerView cards = view("recyclerView");
        // Child 1 is the new card. Child 0 is the card the user already had, and it is the one
        // left after the delete.
        ImageView brand = cards.getChildAt(1).findViewById(R.id.cardTypeImageView);
        assertEquals(R.drawable.mastercard, shadowOf(brand.getDrawable()).getCreatedFromResId());
        cards.getChildAt(1).findViewById(R.id.checkIconImageView).performClick();
        driver.settle();
        assertShows("Kredi kartınız silinecektir. Onaylıyor musunuz?");
        driver.tap("Tamam");
        // Both the adapter and the server list must drop to one card.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("crd-5-1", savedCards().get(0).token);
        assertEquals(1, savedCards().size());
    }

    @Test
    public void aDeleteConfirmedAfterAnotherDeleteRefreshedTheListRemovesTheCardItWasAskedFor() throws Exception {
        // Adding the second card through the API starts the list with two cards without using the
        // form.
        signIn(DEMO_PHONE);
        AddCreditCardRequest card = new AddCreditCardRequest();
        card.card_alias = "Yedek Kart";
        card.card_number = "5555555555554444";
        card.card_expire_month = EXPIRY.substring(0, 2);
        // The request takes the month as two digits and the year as four, so "20" is put in front
        // of EXPIRY's two-digit year.
        card.card_expire_year = "20" + EXPIRY.substring(2);
        card.card_holdername = "DENİZ YILMAZ";
        card.terms = 1;
        ServiceBuilder.getEndpoints().addCreditCard("Bearer " + UserDefault.getInstance().getToken(), card).execute();
        driver.start(PaymentMethodsMainActivity.class);
        RecyclerView cards = view("recyclerView");

        // performClick and find skip the driver's settling, so the first delete is still in flight
        // when the second card is asked for.
        cards.getChildAt(0).findViewById(R.id.checkIconImageView).performClick();
        driver.find("Tamam").performClick();
        // While the first card is being deleted, the user asks to delete the second one.
        cards.getChildAt(1).findViewById(R.id.checkIconImageView).performClick();
        driver.settle();
        driver.tap("Tamam");

        // The second confirmation must remove the card it was asked for, not whatever sits at that
        // position after the refresh, so both cards are gone.
        assertTrue(savedCards().isEmpty());
    }

    @Test
    public void addingACardAsksForTheAgreementAValidMonthAndShowsTheServersRefusal() throws Exception {
        openWallet(DEMO_PHONE);
        driver.tap("Ödeme Yöntemleriniz");
        driver.tap("Yeni Kart Ekle");
        // 1330 gives month 13. The first save, with the agreement unticked, asks for the
        // agreement; the second rejects the month; the third, with a valid expiry, is refused by
        // the server and adds nothing.
        fillCard("4111111111111112", "1330");

        driver.tap("saveCreditCardButtonInner");
        assertShows("Kartınızı kaydedebilmek için güvenli saklama koşullarını kabul etmeniz gerekmektedir");
        driver.tap("Tamam");
        driver.tap("checkbox");
        driver.tap("saveCreditCardButtonInner");
        assertShows("Lütfen geçerli bir son kullanma tarihi giriniz");
        driver.tap("Tamam");
        driver.type("dateEditText", EXPIRY);
        driver.tap("saveCreditCardButtonInner");
        assertShows("Kredi kartı eklenirken bir hata oluştu");
        assertEquals(1, savedCards().size());

        driver.tap("Tamam");
        TextView agreement = view("checkbox");
        ((Spanned) agreement.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agreement);
        driver.settle();
        assertEquals(WebViewActivity.class, driver.current().getClass());
        assertTrue(driver.current().getIntent().getStringExtra("url").endsWith("/web/card-agreement/2"));
    }

    @Test
    public void topUpChecksTheCardAndAmountThenShowsTheBanksRefusal() throws Exception {
        openWallet(DEMO_PHONE);
        driver.tap("Bakiye Yükle");
        // With no card chosen, the pay button asks for one. Closing the Other dialog without
        // typing an amount leaves the button showing 100.0 TL.
        driver.tap("priceTier2");

        driver.tap("openScanner");
        assertShows("Lütfen bir kredi kartı seçiniz ya da ekleyiniz");
        driver.tap("Tamam");
        driver.tap("Diğer");
        driver.tap("yesButton");
        assertShows("Yükleme Yap ( 100.0 TL )");
        driver.tap("creditCardsList");
        driver.tap("openScanner");
        assertShows("Bankanızdan dönen yanıt : Kartla ödeme şu anda kullanılamıyor.");
        driver.tap("Tamam");
        assertShows("150.00 TL");
        // The refused charge leaves the balance at its starting 150.
        assertEquals(150.0, backend.balanceOf(DEMO_USER), 0);
    }

    @Test
    public void anExpiredSessionKeepsTheTopUpScreenOpen() throws Exception {
        signIn(DEMO_PHONE);
        // A token the backend does not know stands for an expired session; the top-up screen must
        // stay open instead of closing.
        UserDefault.getInstance().setToken("expired");

        driver.start(AddCreditActivity.class);

        assertEquals(AddCreditActivity.class, driver.current().getClass());
    }

    @Test
    public void aPaidTopUpRaisesTheBalanceShownOnTheWallet() throws Exception {
        // The gateway pays every charge, whatever the user, card or amount.
        backend.setChargeGateway((userId, cardToken, amount) -> ChargeGateway.Answer.paid());
        openWallet(DEMO_PHONE);
        driver.tap("Bakiye Yükle");
        driver.tap("creditCardsList");
        driver.tap("Diğer");
        // The comma decimal is read as 75.5, so the balance becomes 150 + 75.5 = 225.5. The wallet
        // shows it with two decimals once the top-up screen has closed.
        driver.type("priceInputEditText", "75,5");
        driver.tap("yesButton");
        driver.tap("Yükleme Yap ( 75.5 TL )");

        assertEquals(225.5, backend.balanceOf(DEMO_USER), 0);
        assertTrue(driver.current() != null && !(driver.current() instanceof AddCreditActivity));
        assertShows("₺ 225.50");
    }

    @Test
    public void threeDSecureResultPagesTurnIntoSuccessAndErrorDialogs() throws Exception {
        // Every charge now needs 3-D Secure, so pay opens PaymentVerifyActivity with the bank's
        // HTML.
        backend.setChargeGateway((userId, cardToken, amount) -> ChargeGateway.Answer.needs3ds());
        openWallet(DEMO_PHONE);
        driver.tap("Bakiye Yükle");
        driver.tap("creditCardsList");
        driver.tap("priceTier3");
        driver.tap("openScanner");

        // Cancel leaves the balance at 150 and the top-up screen open. Approve then adds
        // priceTier3's 250, which makes 400.
        bankAnswers("cancel");
        assertShows("3-D Secure doğrulaması başarısız oldu.");
        driver.tap("Tamam");
        assertEquals(AddCreditActivity.class, driver.current().getClass());
        assertEquals(150.0, backend.balanceOf(DEMO_USER), 0);

        driver.tap("openScanner");
        bankAnswers("approve");
        assertShows("Başarılı");
        assertShows("Bakiyenize 250.00 TL yüklendi.");
        driver.tap("Tamam");
        assertShows("₺ 400.00");
    }

    /**
     * Leaves the agreement unticked and the card name empty, so each caller decides those.
     */
    private void fillCard(String number, String expiry) {
        driver.type("creditCardEditText", number);
        driver.type("dateEditText", expiry);
        driver.type("cvvEditText", "123");
        driver.type("nameSurnameEditText", "DENİZ YILMAZ");
    }

    /**
     * Reads the card list from the API with the current token, so counts reflect the server rather
     * than the screen.
     */
    private List<CardModel> savedCards() throws Exception {
        return ServiceBuilder.getEndpoints().getCards("Bearer " + UserDefault.getInstance().getToken()).execute().body().cards;
    }

    /** Sends the 3-D Secure form as the user's button would and hands the JSON page to the screen as its WebView would. */
    private void bankAnswers(String action) throws Exception {
        // The cast requires PaymentVerifyActivity to be the current screen when this is called.
        PaymentVerifyActivity screen = (PaymentVerifyActivity) driver.current();
        // The form's target is the first action attribute found in the htmlData extra.
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(screen.getIntent().getStringExtra("htmlData"));
        assertTrue(form.find());
        HttpURLConnection post = (HttpURLConnection) new URL(form.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            // The body is one form-urlencoded field named action, holding the chosen answer.
            out.write(("action=" + action).getBytes(StandardCharsets.UTF_8));
        }
        String json = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        WebView page = screen.findViewById(R.id.webView);
        // Wraps the JSON in the MAGIC-prefixed pre markup and passes it to the WebChromeClient as
        // a console log line. The screen reads the answer from that line and shows the matching
        // dialog.
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage("MAGIC<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">"
                + json + "</pre></body>", "", 0, ConsoleMessage.MessageLevel.LOG));
        // Settling lets the dialog appear before the caller's assertions.
        driver.settle();
    }
}
