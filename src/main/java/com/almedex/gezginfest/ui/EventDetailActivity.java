/*
 * Shows one event fetched by id and lets the user choose ticket quantities and send them to the
 * basket. onCreate requests the event for the selected branch. On success, showEvent fills the
 * header, date, door hours, types, description and favourite state, then showTickets builds one
 * row per price on sale. salePrices and quantities are parallel lists indexed by row position:
 * they are rebuilt together, and every quantity change recomputes the total that enables the order
 * button. Favouriting and ordering first send a logged-out user to the membership screen, and
 * every request shares DetailCallback's loading and error handling.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.Ticket;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.payment.OrderResultActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity {

    /**
     * Intent extra key holding the event id as a string. If the extra is absent, getStringExtra
     * yields null and that null is sent with the request.
     */
    public static final String EVENT_TAG = "event_tag";

    @BindView(R.id.ivEventBackground)
    TImageView ivEventBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.infoViewDetailActivity)
    InfoView infoViewDetailActivity;
    @BindView(R.id.tvEventDetailHeaderTitle)
    TextView tvEventDetailHeaderTitle;
    @BindView(R.id.tvEventDetailDateInfo)
    TextView tvEventDetailDateInfo;
    @BindView(R.id.tvEventDetailDoorsOpen)
    TextView tvEventDetailDoorsOpen;
    @BindView(R.id.tvEventDetailDescription)
    TextView tvEventDetailDescription;
    @BindView(R.id.tvEventDetailType)
    TextView tvEventDetailType;
    @BindView(R.id.tvEventDetailType2)
    TextView tvEventDetailType2;
    @BindView(R.id.tvEventDetailMoreBtn)
    TextView tvEventDetailMoreBtn;
    @BindView(R.id.openHourTitle)
    TextView openHourTitle;
    @BindView(R.id.ticketsTitle)
    TextView ticketsTitle;
    @BindView(R.id.orderTotal)
    TextView orderTotal;
    @BindView(R.id.flEventDetailYoutube)
    FrameLayout flEventDetailYoutube;
    @BindView(R.id.llTicketsContainer)
    LinearLayout llTicketsContainer;
    @BindView(R.id.eventTypeContainer)
    LinearLayout eventTypeContainer;
    @BindView(R.id.eventFavoriteButton)
    ImageView eventFavoriteButton;
    @BindView(R.id.orderDataContainer)
    ConstraintLayout orderDataContainer;
    @BindView(R.id.orderContainer)
    ConstraintLayout orderContainer;
    @BindView(R.id.ticketSellNotActiveContainer)
    ConstraintLayout ticketSellNotActiveContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Null until the detail request succeeds. The click handlers read it without a check, so they
     * depend on the event having loaded.
     */
    private EventModel eventModel;
    /**
     * Tickets currently offered, in row order. quantities holds the chosen count at the same
     * index, so the two lists must grow and clear together.
     */
    private final List<TicketPricesModel> salePrices = new ArrayList<>();
    private final List<Integer> quantities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing on screen is filled until the detail callback returns.
        getEventDetail(getIntent().getStringExtra(EVENT_TAG));
    }

    /**
     * Reads the stored token on every call, so a token saved after login is picked up by later
     * requests.
     */
    private String bearer() {
        return "Bearer " + UserDefault.getInstance().getToken();
    }

    private void getEventDetail(String eventId) {
        // A missing selected branch would throw here, before any request is made.
        int branchId = UserDefault.getInstance().getSelectedBranch().id;
        ServiceBuilder.getEndpoints().getEventDetail(bearer(), branchId, eventId).enqueue(new DetailCallback<EventDetailResponse>() {
            @Override
            public void onSuccess(Response<EventDetailResponse> response) {
                // Stores the event before showEvent runs, because showEvent and all later handlers
                // read it from the field.
                eventModel = response.body().eventModel;
                showEvent();
            }
        });
    }

    private void showEvent() {
        try {
            // A failure in getImageUrl or in loading only prints a trace, so the rest of the
            // screen is still filled.
            ivEventBackground.loadImage(eventModel.getImageUrl("detail_view"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reformats eventDate from the yyyy_MM_dd pattern to the dd_MMMM_yyyy pattern before
        // joining it with the hour.
        String date = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), eventModel.eventDate);
        // All-day events show a fixed label in place of eventHour.
        String hour = eventModel.isAllDay ? "Tüm Gün" : eventModel.eventHour;

        tvEventDetailHeaderTitle.setText(eventModel.artist.name);
        // Names the venue when one is set and falls back to the artist name otherwise.
        infoViewDetailActivity.setTvInfoViewName(eventModel.venue != null ? eventModel.venue.translation.name : eventModel.artist.name);
        infoViewDetailActivity.setTvInfoViewDateAndHour(date + " " + hour);
        tvEventDetailDateInfo.setText(date + " " + hour);

        // Door hours show only when doorOpen is set. With a closeHour as well, the text becomes a
        // range such as 20:00 - 02:00; otherwise it is the opening time alone.
        boolean hasHours = eventModel.doorOpen != null;
        openHourTitle.setVisibility(hasHours ? View.VISIBLE : View.GONE);
        tvEventDetailDoorsOpen.setVisibility(hasHours ? View.VISIBLE : View.GONE);
        if (hasHours) {
            tvEventDetailDoorsOpen.setText(eventModel.closeHour != null ? eventModel.doorOpen + " - " + eventModel.closeHour : eventModel.doorOpen);
        }

        setTypeName(tvEventDetailType, eventModel.musicType);
        setTypeName(tvEventDetailType2, eventModel.eventType);
        // The container hides only when both types are missing; setTypeName has already hidden
        // each absent one separately.
        eventTypeContainer.setVisibility(eventModel.musicType == null && eventModel.eventType == null ? View.GONE : View.VISIBLE);

        // A missing translation and a missing description both count as no description, which also
        // hides the more button.
        String description = eventModel.translation != null ? eventModel.translation.description : null;
        tvEventDetailDescription.setText(description != null ? Html.fromHtml(description) : "");
        tvEventDetailMoreBtn.setVisibility(description != null ? View.VISIBLE : View.GONE);

        eventFavoriteButton.setSelected(eventModel.isFavorited);
        showTickets();
    }

    /**
     * Hides the view for a null type; otherwise it shows the type's translated name.
     */
    private void setTypeName(TextView textView, EventModel.EventTypeModel type) {
        textView.setVisibility(type == null ? View.GONE : View.VISIBLE);
        if (type != null) {
            textView.setText(type.translation.name);
        }
    }

    // A price is on sale while it has stock and the time is inside its ticket's sale window.
    private boolean isOnSale(TicketPricesModel price) {
        if (price.maxAvailableStock <= 0) {
            return false;
        }
        // The current time is formatted like the ticket times so that a plain string comparison
        // can order them. An unset start or end leaves that side of the window open, and a price
        // without a ticket is on sale whenever it has stock.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        TicketPricesModel.Ticket ticket = price.ticket;
        return ticket == null || ((ticket.startTime == null || ticket.startTime.compareTo(now) <= 0)
                && (ticket.endTime == null || ticket.endTime.compareTo(now) >= 0));
    }

    private void showTickets() {
        // Clears the old rows and both parallel lists together, so the indexes of the new rows
        // start at 0.
        llTicketsContainer.removeAllViews();
        salePrices.clear();
        quantities.clear();
        if (eventModel.prices != null) {
            for (TicketPricesModel price : eventModel.prices) {
                if (isOnSale(price)) {
                    addTicketRow(price);
                }
            }
        }
        // With no price on sale, the order area hides and the sale-not-active notice shows
        // instead.
        boolean onSale = !salePrices.isEmpty();
        ticketsTitle.setVisibility(onSale ? View.VISIBLE : View.GONE);
        orderDataContainer.setVisibility(onSale ? View.VISIBLE : View.GONE);
        ticketSellNotActiveContainer.setVisibility(onSale ? View.GONE : View.VISIBLE);
        // Runs even when there are no rows, so the total resets to 0 and the order button is
        // disabled.
        updateTotal();
    }

    private void addTicketRow(TicketPricesModel price) {
        // The index is this price's position in salePrices, taken before the add, so the click
        // handlers address the matching slot in quantities.
        final int index = salePrices.size();
        salePrices.add(price);
        quantities.add(0);

        View row = LayoutInflater.from(this).inflate(R.layout.item_event_ticket, llTicketsContainer, false);
        TextView quantityTextView = row.findViewById(R.id.ticketQuantityTextView);
        ((TextView) row.findViewById(R.id.ticketNameTextView)).setText(price.ticket.ticketType.name);
        ((TextView) row.findViewById(R.id.ticketPriceTextView)).setText(price.priceType.currencyCode + " " + (int) price.price);
        // The cap is the stock, further limited by the per-user limit when that limit is positive.
        // For example, stock 10 and per-user 4 gives a cap of 4, while per-user 0 gives 10.
        int maxQuantity = Math.min(price.maxAvailableStock, price.maxAvailablePerUser > 0 ? price.maxAvailablePerUser : price.maxAvailableStock);

        // Each row's buttons capture that row's own index, cap and quantity view.
        row.findViewById(R.id.ticketMinusButton).setOnClickListener(v -> changeQuantity(index, -1, maxQuantity, quantityTextView));
        row.findViewById(R.id.ticketPlusButton).setOnClickListener(v -> changeQuantity(index, 1, maxQuantity, quantityTextView));
        llTicketsContainer.addView(row);
    }

    private void changeQuantity(int index, int change, int maxQuantity, TextView quantityTextView) {
        // Clamps the count to 0..maxQuantity. With a cap of 4 and a count of 4, plus stays at 4;
        // at 0, minus stays at 0.
        int quantity = Math.max(0, Math.min(maxQuantity, quantities.get(index) + change));
        quantities.set(index, quantity);
        quantityTextView.setText(String.valueOf(quantity));
        updateTotal();
    }

    private void updateTotal() {
        int total = 0;
        for (int i = 0; i < salePrices.size(); i++) {
            // Each price is cut to an int before multiplying, so a price of 12.5 with quantity 3
            // adds 36.
            total += (int) salePrices.get(i).price * quantities.get(i);
        }
        // The currency label comes from the first price only; with no prices the total shows as a
        // bare 0.
        String currency = salePrices.isEmpty() ? "" : salePrices.get(0).priceType.currencyCode + " ";
        orderTotal.setText(currency + total);
        // The order button is enabled and fully opaque only once at least one ticket is chosen;
        // otherwise it is dimmed to half alpha.
        orderContainer.setEnabled(total > 0);
        orderContainer.setAlpha(total > 0 ? 1f : 0.5f);
    }

    /**
     * Returns true after opening the membership screen for a logged-out user, which tells the
     * caller to stop.
     */
    private boolean requireLogin() {
        if (UserDefault.getInstance().isLoggedIn()) {
            return false;
        }
        startActivity(new Intent(this, MembershipDashboardActivity.class));
        return true;
    }

    @OnClick({R.id.tvEventDetailDescription, R.id.tvEventDetailMoreBtn})
    void onClickMoreInfo() {
        // Both the description and the more button lead here; without a description there is
        // nothing to open.
        if (eventModel.translation == null || eventModel.translation.description == null) {
            return;
        }
        Intent intent = new Intent(this, MoreInfoActivity.class);
        intent.putExtra(MoreInfoActivity.MORE_INFO_TAG, eventModel.translation.description);
        startActivity(intent);
    }

    @OnClick(R.id.eventFavoriteButton)
    void favoriteAction() {
        if (requireLogin()) {
            return;
        }
        // Calls the endpoint opposite to the current state. The state flips only when that call
        // succeeds.
        if (eventModel.isFavorited) {
            ServiceBuilder.getEndpoints().unfavoriteEvent(bearer(), eventModel.id).enqueue(favoriteCallback(false));
        } else {
            ServiceBuilder.getEndpoints().favoriteEvent(bearer(), eventModel.id).enqueue(favoriteCallback(true));
        }
    }

    /**
     * Builds a callback that, on success, sets both the model flag and the button's selected state
     * to the given value; the response body is not read.
     */
    private <T> DetailCallback<T> favoriteCallback(boolean favorited) {
        return new DetailCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                eventModel.isFavorited = favorited;
                eventFavoriteButton.setSelected(favorited);
            }
        };
    }

    @OnClick(R.id.orderContainer)
    void onViewClicked() {
        if (requireLogin()) {
            return;
        }
        AddBasketRequest request = new AddBasketRequest();
        request.tickets = new ArrayList<>();
        // Sends only rows with a positive count, pairing each price id with its quantity. For
        // example, counts [0, 2] send one ticket entry with quantity 2.
        for (int i = 0; i < salePrices.size(); i++) {
            if (quantities.get(i) > 0) {
                Ticket ticket = new Ticket();
                ticket.id = salePrices.get(i).id;
                ticket.quantity = quantities.get(i);
                request.tickets.add(ticket);
            }
        }
        // With nothing chosen, no basket request is sent.
        if (request.tickets.isEmpty()) {
            return;
        }
        ServiceBuilder.getEndpoints().addToBasket(bearer(), request).enqueue(new DetailCallback<BasketResponse>() {
            @Override
            public void onSuccess(Response<BasketResponse> response) {
                Intent intent = new Intent(EventDetailActivity.this, OrderResultActivity.class);
                // The basket response goes to the result screen along with the event name and
                // image. A failing image lookup only leaves the image extra out.
                intent.putExtra("basket", response.body());
                intent.putExtra("eventName", eventModel.artist.name);
                try {
                    intent.putExtra("eventImageUrl", eventModel.getImageUrl("detail_view"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
    }

    // The screen's requests show the progress and tell the user of a refusal or a lost connection.
    private abstract class DetailCallback<T> extends NetworkCallback<T> {
        DetailCallback() {
            super(EventDetailActivity.this);
        }

        @Override
        public void onError(BaseResponse errorResponse, Response<T> response) {
            // The dialog shows the message carried in the parsed error body.
            showError(errorResponse.message);
        }

        @Override
        public void showLoading() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onConnectionFail() {
            // A lost connection gets the fixed connection error text instead of a server message.
            showError(getString(R.string.internet_connection_error));
        }
    }

    private void showError(String message) {
        // The dialog is shown first, then given its type, texts and button label through chained
        // setters.
        ModalDialog modalDialog = new ModalDialog(this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(message)
                .setTitle(getString(R.string.error))
                .setYesButtonText(getString(R.string.modal_ok));
    }

    /**
     * The back icon in the layout is bound here too, so tapping it and this override both end in
     * superOnBackPressed.
     */
    @OnClick(R.id.ivEventDetailBack)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
