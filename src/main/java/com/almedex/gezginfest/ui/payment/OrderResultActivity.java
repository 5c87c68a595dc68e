/*
 * Shows the result of a finished order, filling the event name and image from intent extras, the
 * branch name from the stored selected branch, and one OrderRow per ticket from a serialized
 * BasketResponse extra. onCreate reads the bound view fields right after super.onCreate, so they
 * must already be bound by then. The calendar button only shows a success modal, while the wallet
 * button opens the dashboard with a wallet flag.
 */
package com.almedex.gezginfest.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.OrderRow;
import com.almedex.gezginfest.widget.TImageView;

import java.util.List;

public class OrderResultActivity extends BaseActivity {
    @BindView(R.id.orderRowsContainer)
    LinearLayout orderRowsContainer;

    @BindView(R.id.eventImageView)
    TImageView eventImageView;

    @BindView(R.id.eventTitleTextView)
    TextView eventTitleTextView;

    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.branchName)
    TextView branchName;

    PaymentMethodListAdapter paymentMethodListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventName.setText(getIntent().getStringExtra("eventName"));
        eventImageView.loadImage(getIntent().getStringExtra("eventImageUrl"));
        branchName.setText(UserDefault.getInstance().getSelectedBranch().name);
        // getExtras() and the "basket" entry must both be present; if either is missing, the cast
        // yields null or throws, and the next line fails.
        BasketResponse basketResponse = (BasketResponse) getIntent().getExtras().getSerializable("basket");
        updateOrderRows(basketResponse.basketTickets);
    }

    /**
     * Rebuilds the container from scratch, so repeated calls do not stack duplicate rows. count is
     * the 1-based position and hides the divider only on the last row: with 3 tickets, only the
     * third row (count == 3) calls setInvisibleBottomLine. An empty list leaves the container
     * empty.
     */
    public void updateOrderRows(List<BasketResponse.BasketTicket> basketRows) {
        orderRowsContainer.removeAllViews();
        int count = 0;

        for (BasketResponse.BasketTicket row : basketRows) {
            count++;
            OrderRow orderRow = new OrderRow(this);
            orderRow.setData(row);

            orderRow.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (count == basketRows.size()) {
                orderRow.setInvisibleBottomLine();
            }

            orderRowsContainer.addView(orderRow);
        }
    }

    @OnClick(R.id.addToCalendarButton)
    public void addToCalendarButton() {
        ModalDialog modalDialog = new ModalDialog(this);
        modalDialog.show();
        // All texts come from string resources: a positive modal with a success title, the
        // calendar-added description and an OK button.
        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE).setDescription(getResources().getString(R.string.event_added_to_calendar)).setTitle(getResources().getString(R.string.success)).setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    @OnClick(R.id.goToWallet)
    public void goToWallet() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // Back to the dashboard below the purchase screens, opened on its wallet page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("wallet", true);
        // The "wallet" extra and REQUEST_CODE_WALLET mark this route to the dashboard.
        startActivityForResult(intent, DashboardActivity.REQUEST_CODE_WALLET);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    /**
     * Empty body, so this screen adds no action of its own here.
     */
    @Override
    protected void onBackPressedEmptyBackStack() {

    }
}
