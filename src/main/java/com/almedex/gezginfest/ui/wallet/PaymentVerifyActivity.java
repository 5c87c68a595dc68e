/*
 * Runs a payment verification page in a WebView and turns the server's final JSON answer into a
 * success or error dialog. The HTML to show arrives in the htmlData intent extra and is loaded
 * directly. After each page finishes, injected JavaScript writes the page's markup to the console
 * behind a MAGIC prefix. The WebChromeClient catches those console lines, and when the page is a
 * plain-text JSON document it unwraps and parses it. bankContainer is revealed either when
 * navigation starts on a payments/callback URL or when such a JSON page is read.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVerifyActivity extends AppCompatActivity {
    WebView webView;
    ConstraintLayout bankContainer;
    ImageView closeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_verify);
        bankContainer = findViewById(R.id.bankContainer);
        webView = findViewById(R.id.webView);
        // JavaScript must stay enabled, because the verification page and the injected console.log
        // dump both depend on it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // May be null if the caller left out the extra; it is passed straight to loadData below.
        String htmlData = getIntent().getStringExtra("htmlData");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                System.out.println("Error code:" + errorResponse.getStatusCode());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("onPageStarted url:" + url);
                // Hides the web page as soon as a callback URL starts loading, so the raw result
                // is not shown while it is read. A page loaded with loadData has a data: URL that
                // includes the text/html MIME type, and the second test keeps such a URL from
                // matching.
                if (url.contains("payments/callback") && !url.contains("text/html")) {
                    webView.setVisibility(View.INVISIBLE);
                    bankContainer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dump the rendered page to the console so onConsoleMessage can read the result
                view.loadUrl("javascript:console.log('MAGIC'+document.documentElement.innerHTML);");
                System.out.println("Url code:" + url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Falls through to the default WebViewClient handling, which cancels the load on
                // an SSL error.
                super.onReceivedSslError(view, handler, error);
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only the injected dump starts with MAGIC. Returning true marks it as handled,
                // and every other console message returns false so it gets the default handling.
                if (consoleMessage.message().startsWith("MAGIC")) {
                    // 5 is the length of the MAGIC prefix, so this leaves just the innerHTML.
                    String html = consoleMessage.message().substring(5);
                    System.out.println("Html:" + html);
                    // A JSON response shown as plain text renders as an empty head plus a pre
                    // element with exactly this style, so this marker picks out the server's
                    // result page. For example, MAGIC followed by that wrapper around
                    // {"success":true,"message":"OK"} and a closing </pre></body> reduces to the
                    // bare JSON object after the prefix cut and the two replaces.
                    if (html.contains("<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">")) {
                        bankContainer.setVisibility(View.VISIBLE);
                        html = html.replace("<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">", "");
                        html = html.replace("</pre></body>", "");
                        System.out.println("Result json:" + html);

                        try {
                            // getBoolean and getString throw if a key is missing or has the wrong
                            // type. A malformed result therefore lands in the catch below, which
                            // prints the trace and shows no dialog while bankContainer stays
                            // visible.
                            JSONObject mainObject = new JSONObject(html);
                            boolean success = mainObject.getBoolean("success");
                            String msg = mainObject.getString("message");
                            if (success) {
                                ModalDialog dialog = new ModalDialog(PaymentVerifyActivity.this);
                                // The dialog is not cancelable, so the button is the only way out,
                                // and its OK handler calls onBackPressed to leave this screen.
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                        .setDescription(msg)
                                        .setTitle("Başarılı")
                                        .setYesButtonText("Tamam")
                                        .setClickListener(new ModalDialog.ClickListener() {
                                            @Override
                                            public void okeyClicked() {
                                                onBackPressed();
                                            }

                                            @Override
                                            public void cancelClicked() {
                                            }
                                        });
                            } else {
                                ModalDialog dialog = new ModalDialog(PaymentVerifyActivity.this);
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.setModalType(ModalDialog.ModalType.ERROR)
                                        .setDescription(msg)
                                        .setTitle("Hata")
                                        .setYesButtonText("Tamam")
                                        .setClickListener(new ModalDialog.ClickListener() {
                                            @Override
                                            public void okeyClicked() {
                                                onBackPressed();
                                            }

                                            @Override
                                            public void cancelClicked() {
                                            }
                                        });

                                System.out.println("success:" + success);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    return true;
                }
                return false;
            }
        });
        // Both clients are set before this call, so events from the first page are already caught.
        webView.loadData(htmlData, "text/html", "UTF-8");

        closeActivity = findViewById(R.id.closeImageView);
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the collected bytes as UTF-8
     * only once at the end, so a multi-byte character split across two reads still decodes
     * correctly. The stream is not closed here and stays the caller's to close.
     */
    public String convertStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString("UTF-8");
    }


    /**
     * Callback with a single method that receives an HTML string.
     */
    public interface OnCompletedListener {

        public void oncompleted(String htmlData);

    }

}
