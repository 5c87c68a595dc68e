/*
 * Displays the user's code as a QR image, with the code as grouped text beneath it, and fetches it
 * again each time the page becomes visible. onCreateView inflates the data-binding layout that
 * getQrCode later fills. onViewCreated makes the first request, and setUserVisibleHint makes
 * another whenever the fragment becomes visible while attached. getQrCode clears the old image and
 * text, requests the code with the stored token, and draws the result on the UI thread.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.WalletBoxItemAdapter;
import com.almedex.gezginfest.databinding.ActivityBarcodeViewBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.network.model.response.BarcodeResponse;

import java.util.List;

import net.glxn.qrgen.android.QRCode;

import retrofit2.Response;

public class BarcodeFragment extends Fragment {

    WalletBoxItemAdapter walletBoxItemAdapter;
    private List<WalletBoxItemModel> walletBoxItems;

    private List<Transaction> transactions;
    private TransactionsListAdapter transactionsAdapter;

    /**
     * Set in onCreateView; getQrCode reads views through it, so it must not run before the view
     * exists.
     */
    ActivityBarcodeViewBinding binding;

    public BarcodeFragment() {
    }

    /**
     * The framework recreates fragments through the public no-argument constructor above; the
     * arguments bundle set here is empty.
     */
    public static BarcodeFragment
    newInstance() {
        Bundle args = new Bundle();
        BarcodeFragment fragment = new BarcodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps this from requesting before the fragment is attached to an activity.
        if (isVisibleToUser && isAdded()) {
            getQrCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_barcode_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getQrCode();

    }

    public void getQrCode() {
        // The old image and text are cleared first so an earlier code never shows while a new one
        // loads.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.barcodeText.setText("");
        binding.barcodeImageView.setImageDrawable(null);
        String authentication = UserDefault.getInstance().getToken();
        // Without a token nothing is requested and the progress bar stays visible.
        if (authentication != null) {
            ServiceBuilder.getEndpoints().getBarcode("Bearer " + authentication).enqueue(new NetworkCallback<BarcodeResponse>(getActivity()) {
                @Override
                public void onSuccess(Response<BarcodeResponse> response) {
                    // A fragment that left its activity while the code loaded shows nothing.
                    if (getActivity() == null) return;
                    // The image and text are set inside a Runnable posted through the hosting
                    // activity's runOnUiThread.
                    BarcodeFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String code = response.body().barcode;
                            // A null or empty code leaves the cleared image, the empty text and
                            // the visible progress bar.
                            if (code != null && code.length() != 0) {
                                // The code is encoded as a QR bitmap requested at 400 by 400.
                                Bitmap bMap = QRCode.from(code).withSize(400, 400).bitmap();
                                binding.barcodeImageView.setImageBitmap(bMap);
                                binding.progressBar.setVisibility(View.INVISIBLE);
                                // Show the code in groups of three characters separated by dashes
                                String resultString = "";
                                // The loop steps three characters at a time and puts a dash before
                                // every group but the first. Math.min lets the last group be
                                // shorter: for "ABCDEFGH" it yields "ABC", "-DEF" and "-GH",
                                // giving "ABC-DEF-GH".
                                for (int i = 0; i < code.length(); i += 3) {
                                    if (i == 0) {
                                        resultString += code.substring(i, Math.min(i + 3, code.length()));
                                    } else {
                                        resultString += "-" + code.substring(i, Math.min(i + 3, code.length()));
                                    }
                                }
                                binding.barcodeText.setText(resultString);
                            }
                        }
                    });

                }

                // Errors, connection failures and the loading hooks do nothing, so a failed
                // request leaves the progress bar showing and the text empty.
                @Override
                public void onError(BaseResponse baseResponse, Response<BarcodeResponse> response) {

                }

                @Override
                public void onConnectionFail() {

                }

                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }
            });
        }
    }

}
