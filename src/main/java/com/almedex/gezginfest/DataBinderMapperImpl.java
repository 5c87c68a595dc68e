/*
 * Maps Android layout resource ids and view tags to the binding classes for eleven layouts, and
 * maps bindable property ids to their names. A layout id is first turned into a small internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that internal id then checks the root view's
 * tag and builds the matching binding. getLayoutId works in the other direction, from a tag to a
 * layout resource id. The two lookup holder classes are static nested classes, so their tables are
 * filled only when they are first used.
 */
package com.almedex.gezginfest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.databinding.ActivityBarcodeViewBindingImpl;
import com.almedex.gezginfest.databinding.ActivityOnlinePaymentBindingImpl;
import com.almedex.gezginfest.databinding.ActivityPaymentMethodsMainBindingImpl;
import com.almedex.gezginfest.databinding.FragmentWalletBindingImpl;
import com.almedex.gezginfest.databinding.ItemAddCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemMyBalanceBindingImpl;
import com.almedex.gezginfest.databinding.ItemNewTransactionBindingImpl;
import com.almedex.gezginfest.databinding.ItemOnlinePaymentProductListBindingImpl;
import com.almedex.gezginfest.databinding.ItemTransactionBindingImpl;
import com.almedex.gezginfest.databinding.ItemTransactionDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBARCODEVIEW = 1;

  private static final int LAYOUT_ACTIVITYONLINEPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODSMAIN = 3;

  private static final int LAYOUT_FRAGMENTWALLET = 4;

  private static final int LAYOUT_ITEMADDCREDITCARD = 5;

  private static final int LAYOUT_ITEMCREDITCARD = 6;

  private static final int LAYOUT_ITEMMYBALANCE = 7;

  private static final int LAYOUT_ITEMNEWTRANSACTION = 8;

  private static final int LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST = 9;

  private static final int LAYOUT_ITEMTRANSACTION = 10;

  private static final int LAYOUT_ITEMTRANSACTIONDETAIL = 11;

  /**
   * Capacity 11 matches the eleven entries put in the static block below; keys are R.layout ids
   * and values are the internal ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_view, LAYOUT_ACTIVITYBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_payment, LAYOUT_ACTIVITYONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_methods_main, LAYOUT_ACTIVITYPAYMENTMETHODSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_credit_card, LAYOUT_ITEMADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_balance, LAYOUT_ITEMMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_transaction, LAYOUT_ITEMNEWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_payment_product_list, LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail, LAYOUT_ITEMTRANSACTIONDETAIL);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.fragment_wallet looks up to
   * 4, and the LAYOUT_FRAGMENTWALLET case then requires the tag "layout/fragment_wallet_0" and
   * returns a FragmentWalletBindingImpl over the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids give 0 from the lookup and skip straight to returning null.
    if(localizedLayoutId > 0) {
      // The tag on the root view is how the binding confirms the view came from the expected
      // layout, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODEVIEW: {
          // Each case accepts only the one exact tag string for its layout; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_barcode_view_0".equals(tag)) {
            return new ActivityBarcodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPAYMENT: {
          if("layout/activity_online_payment_0".equals(tag)) {
            return new ActivityOnlinePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODSMAIN: {
          if("layout/activity_payment_methods_main_0".equals(tag)) {
            return new ActivityPaymentMethodsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCREDITCARD: {
          if("layout/item_add_credit_card_0".equals(tag)) {
            return new ItemAddCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITCARD: {
          if("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBALANCE: {
          if("layout/item_my_balance_0".equals(tag)) {
            return new ItemMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTRANSACTION: {
          if("layout/item_new_transaction_0".equals(tag)) {
            return new ItemNewTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST: {
          if("layout/item_online_payment_product_list_0".equals(tag)) {
            return new ItemOnlinePaymentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_payment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTION: {
          if("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONDETAIL: {
          if("layout/item_transaction_detail_0".equals(tag)) {
            return new ItemTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id
    // either returns or throws in its case.
    return null;
  }

  /**
   * Variant for layouts that yield several root views; only the tag on views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view matches nothing and the
      // method still returns null; a null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: "layout/item_transaction_0" returns R.layout.item_transaction,
   * while a null or unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access here initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, so 3 gives "myBalance"; ids not in the table give null,
   * as SparseArray.get does for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only one dependency is returned: the mapper for the data binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR ids to their names; its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cardName");
      sKeys.put(2, "cardNumber");
      sKeys.put(3, "myBalance");
      sKeys.put(4, "visible");
    }
  }

  /**
   * Map from each layout's expected tag string to its R.layout id, covering the same eleven
   * layouts and tags as the switch in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_barcode_view_0", com.almedex.gezginfest.R.layout.activity_barcode_view);
      sKeys.put("layout/activity_online_payment_0", com.almedex.gezginfest.R.layout.activity_online_payment);
      sKeys.put("layout/activity_payment_methods_main_0", com.almedex.gezginfest.R.layout.activity_payment_methods_main);
      sKeys.put("layout/fragment_wallet_0", com.almedex.gezginfest.R.layout.fragment_wallet);
      sKeys.put("layout/item_add_credit_card_0", com.almedex.gezginfest.R.layout.item_add_credit_card);
      sKeys.put("layout/item_credit_card_0", com.almedex.gezginfest.R.layout.item_credit_card);
      sKeys.put("layout/item_my_balance_0", com.almedex.gezginfest.R.layout.item_my_balance);
      sKeys.put("layout/item_new_transaction_0", com.almedex.gezginfest.R.layout.item_new_transaction);
      sKeys.put("layout/item_online_payment_product_list_0", com.almedex.gezginfest.R.layout.item_online_payment_product_list);
      sKeys.put("layout/item_transaction_0", com.almedex.gezginfest.R.layout.item_transaction);
      sKeys.put("layout/item_transaction_detail_0", com.almedex.gezginfest.R.layout.item_transaction_detail);
    }
  }
}
