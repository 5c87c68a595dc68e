package com.almedex.gezginfest.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.wallet.AllStarTransactionsActivity;
import com.almedex.gezginfest.ui.wallet.AllTransactionsActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

/** The wallet tab, the paged transaction lists and the QR code. */
public class WalletTest extends WalletTestBase {

    @Test
    public void walletShowsBalanceStarsAndTheThreeLatestTransactions() throws Exception {
        openWallet(DEMO_PHONE);

        assertShows("Deniz Yılmaz");
        assertShows("₺ 150.00");
        assertTrue(driver.texts().contains("42"));
        RecyclerView latest = view("transactionsRecyclerView");
        reveal(latest);
        assertEquals(3, latest.getAdapter().getItemCount());
        assertShows("-40 ₺");
        assertShows("-75 ₺");
        assertShows("Para İadesi");
        driver.tap("Tüm İşlemler");
        assertEquals(AllTransactionsActivity.class, driver.current().getClass());
    }

    @Test
    public void allTransactionsPagesToTheOldestRowAndExpandsAPurchase() throws Exception {
        openWallet(DEMO_PHONE);
        driver.tap("İşlem Geçmişi");

        driver.tap("Kahve Durağı Kadıköy");
        assertShows("Mobil Cüzdan Bakiyesi");
        assertShows("1 x Americano");
        assertShows("+2");
        RecyclerView list = scrollToEnd();
        assertEquals(16, list.getAdapter().getItemCount());
        assertShows("+200 ₺");
        driver.tap("Bakiye Yükleme");
        scrollToEnd();
        assertShows("Maaş Kartım");
        assertShows("4543 60** **** 0001");
    }

    @Test
    public void starTransactionsListOnlyRowsWithStarsAndStopAtTheEmptyPage() throws Exception {
        openWallet(DEMO_PHONE);
        driver.tap("Topladığınız Yıldızlar");

        assertEquals(AllStarTransactionsActivity.class, driver.current().getClass());
        driver.tap("Kahve Durağı Beşiktaş");
        assertShows("1 x Chai Latte");
        RecyclerView list = scrollToEnd();
        assertEquals(10, list.getAdapter().getItemCount());
        assertShows("09:15");
        assertFalse(view("noDataLayout").isShown());
    }

    @Test
    public void aUserWithoutTransactionsSeesTheEmptyStates() throws Exception {
        openWallet("+905559876543");

        reveal(view("noDataLayout"));
        assertShows("Henüz işleminiz bulunmuyor");
        assertFalse(view("allTransactionsTextView").isShown());
        driver.tap("İşlem Geçmişi");
        assertShows("Henüz işlem bulunmuyor.");
        driver.back();
        driver.tap("Topladığınız Yıldızlar");
        assertEquals(AllStarTransactionsActivity.class, driver.current().getClass());
        assertShows("Henüz işlem bulunmuyor.");
    }

    @Test
    public void qrCodeTabDrawsTheUsersCodeAndShowsItInGroups() throws Exception {
        useClient(3, "3", 31);
        signIn(DEMO_PHONE);
        driver.start(WebviewFestivalHomepageActivity.class);
        driver.tap("Karekod");

        String shown = ((TextView) view("barcodeText")).getText().toString();
        assertTrue(shown, shown.matches("\\d{3}-\\d{3}-\\d{3}-\\d{3}"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) view("barcodeImageView")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(shown.replace("-", ""), read);
        assertFalse(view("progressBar").getVisibility() == View.VISIBLE);
    }

    /** Swipes the list up until no further page arrives. */
    private RecyclerView scrollToEnd() {
        RecyclerView list = view("transactionsRecyclerView");
        int count = -1;
        while (count != list.getAdapter().getItemCount()) {
            count = list.getAdapter().getItemCount();
            for (int i = 0; i < 20; i++) list.scrollBy(0, list.getHeight());
            driver.settle();
        }
        return list;
    }
}
