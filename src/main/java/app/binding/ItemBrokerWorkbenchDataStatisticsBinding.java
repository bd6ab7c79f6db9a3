/*
 * Collects typed references to the thirteen child views of the
 * item_broker_workbench_data_statistics layout. They include two RLinearLayout and two
 * RRelativeLayout containers, three RTextView figures and six plain text views of numbers and
 * titles. Callers reach it through an inflate overload or by passing an already inflated root to
 * bind. Bind searches for each id in a fixed order and, when all are found, builds the instance
 * with the root cast to LinearLayout. The object holds no other state and only exposes these
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code item_broker_workbench_data_statistics.xml}.
 */
public final class ItemBrokerWorkbenchDataStatisticsBinding implements ViewBinding {
  /**
   * Must match the layout's top element, since bind casts the passed root to LinearLayout; getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by rll_add_doctor_by_QR_code; each field name is its id written in camel case.
   */
  @NonNull
  public final RLinearLayout rllAddDoctorByQRCode;

  @NonNull
  public final RLinearLayout rllAddDoctorBySelf;

  @NonNull
  public final RRelativeLayout rrlBindingDoctor;

  @NonNull
  public final RRelativeLayout rrlBindingDrugstore;

  /**
   * The three growth fields are RTextView while the counts and titles are plain TextView. Changing
   * a view's class in the layout therefore also means changing its field type here, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RTextView rtvBindingDoctorGrowingNum;

  @NonNull
  public final RTextView rtvBindingDrugstoreGrowingNum;

  @NonNull
  public final RTextView rtvGoodsPriceGrowing;

  @NonNull
  public final TextView tvBindingDoctorNum;

  @NonNull
  public final TextView tvBindingDoctorTitle;

  @NonNull
  public final TextView tvBindingDrugstoreNum;

  @NonNull
  public final TextView tvBindingDrugstoreTitle;

  @NonNull
  public final TextView tvGoodsPriceNum;

  @NonNull
  public final TextView tvGoodsPriceTitle;

  private ItemBrokerWorkbenchDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout rllAddDoctorByQRCode, @NonNull RLinearLayout rllAddDoctorBySelf,
      @NonNull RRelativeLayout rrlBindingDoctor, @NonNull RRelativeLayout rrlBindingDrugstore,
      @NonNull RTextView rtvBindingDoctorGrowingNum, @NonNull RTextView rtvBindingDrugstoreGrowingNum,
      @NonNull RTextView rtvGoodsPriceGrowing, @NonNull TextView tvBindingDoctorNum,
      @NonNull TextView tvBindingDoctorTitle, @NonNull TextView tvBindingDrugstoreNum,
      @NonNull TextView tvBindingDrugstoreTitle, @NonNull TextView tvGoodsPriceNum,
      @NonNull TextView tvGoodsPriceTitle) {
    this.rootView = rootView;
    this.rllAddDoctorByQRCode = rllAddDoctorByQRCode;
    this.rllAddDoctorBySelf = rllAddDoctorBySelf;
    this.rrlBindingDoctor = rrlBindingDoctor;
    this.rrlBindingDrugstore = rrlBindingDrugstore;
    this.rtvBindingDoctorGrowingNum = rtvBindingDoctorGrowingNum;
    this.rtvBindingDrugstoreGrowingNum = rtvBindingDrugstoreGrowingNum;
    this.rtvGoodsPriceGrowing = rtvGoodsPriceGrowing;
    this.tvBindingDoctorNum = tvBindingDoctorNum;
    this.tvBindingDoctorTitle = tvBindingDoctorTitle;
    this.tvBindingDrugstoreNum = tvBindingDrugstoreNum;
    this.tvBindingDrugstoreTitle = tvBindingDrugstoreTitle;
    this.tvGoodsPriceNum = tvGoodsPriceNum;
    this.tvGoodsPriceTitle = tvGoodsPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerWorkbenchDataStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, and the first null result ends the block with id still
    // holding that lookup's id. For example, if only tv_goods_price_title is missing, twelve
    // lookups succeed and the exception names tv_goods_price_title.
    missingId: {
      id = R.id.rll_add_doctor_by_QR_code;
      RLinearLayout rllAddDoctorByQRCode = ViewBindings.findChildViewById(rootView, id);
      if (rllAddDoctorByQRCode == null) {
        break missingId;
      }

      id = R.id.rll_add_doctor_by_self;
      RLinearLayout rllAddDoctorBySelf = ViewBindings.findChildViewById(rootView, id);
      if (rllAddDoctorBySelf == null) {
        break missingId;
      }

      id = R.id.rrl_binding_doctor;
      RRelativeLayout rrlBindingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rrlBindingDoctor == null) {
        break missingId;
      }

      id = R.id.rrl_binding_drugstore;
      RRelativeLayout rrlBindingDrugstore = ViewBindings.findChildViewById(rootView, id);
      if (rrlBindingDrugstore == null) {
        break missingId;
      }

      id = R.id.rtv_binding_doctor_growing_num;
      RTextView rtvBindingDoctorGrowingNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvBindingDoctorGrowingNum == null) {
        break missingId;
      }

      id = R.id.rtv_binding_drugstore_growing_num;
      RTextView rtvBindingDrugstoreGrowingNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvBindingDrugstoreGrowingNum == null) {
        break missingId;
      }

      id = R.id.rtv_goods_price_growing;
      RTextView rtvGoodsPriceGrowing = ViewBindings.findChildViewById(rootView, id);
      if (rtvGoodsPriceGrowing == null) {
        break missingId;
      }

      id = R.id.tv_binding_doctor_num;
      TextView tvBindingDoctorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingDoctorNum == null) {
        break missingId;
      }

      id = R.id.tv_binding_doctor_title;
      TextView tvBindingDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_binding_drugstore_num;
      TextView tvBindingDrugstoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingDrugstoreNum == null) {
        break missingId;
      }

      id = R.id.tv_binding_drugstore_title;
      TextView tvBindingDrugstoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingDrugstoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_num;
      TextView tvGoodsPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_title;
      TextView tvGoodsPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceTitle == null) {
        break missingId;
      }

      // Argument order has to track the constructor parameters. Adjacent ones share a type, such
      // as tvBindingDoctorTitle and tvBindingDrugstoreNum, so swapping them compiles but wires
      // fields to the wrong views.
      return new ItemBrokerWorkbenchDataStatisticsBinding((LinearLayout) rootView,
          rllAddDoctorByQRCode, rllAddDoctorBySelf, rrlBindingDoctor, rrlBindingDrugstore, rtvBindingDoctorGrowingNum,
          rtvBindingDrugstoreGrowingNum, rtvGoodsPriceGrowing, tvBindingDoctorNum,
          tvBindingDoctorTitle, tvBindingDrugstoreNum, tvBindingDrugstoreTitle, tvGoodsPriceNum,
          tvGoodsPriceTitle);
    }
    // Reached only through a break, with id set to the missing view; its resource name becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBrokerWorkbenchDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerWorkbenchDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the branch below; with attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_broker_workbench_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
